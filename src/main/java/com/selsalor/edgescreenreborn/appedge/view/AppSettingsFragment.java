/*
 * Connects EdgeStyleFragment to the app edge. The style is held in edgeSettings, previews go to
 * the hosting AppSettingsActivity, and the preview grid and edge view come from that activity's
 * appFragment.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.rj2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemain.view.EdgeStyleFragment;

/** Page 1 of the app edge editor: how the app edge looks, shown at once on the apps page. */
public class AppSettingsFragment extends EdgeStyleFragment {
    public rj2 edgeSettings;

    @Override
    public rj2 style() {
        return edgeSettings;
    }

    @Override
    public void style(rj2 style) {
        edgeSettings = style;
    }

    @Override
    public void preview(rj2 style) {
        ((AppSettingsActivity) getActivity()).updatePreview(style);
    }

    @Override
    public RecyclerView grid() {
        // The cast needs AppSettingsActivity as the host. While appFragment is null, both grid and
        // edge return null.
        AppFragment apps = ((AppSettingsActivity) getActivity()).appFragment;
        return apps == null ? null : apps.rvSelectedApp;
    }

    @Override
    public RoundConstrainView edge() {
        AppFragment apps = ((AppSettingsActivity) getActivity()).appFragment;
        return apps == null ? null : apps.edgeView;
    }
}

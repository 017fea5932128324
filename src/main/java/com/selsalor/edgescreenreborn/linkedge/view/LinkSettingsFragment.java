/*
 * Connects the link editor to the shared style editor. The style being edited lives in edgeStyle,
 * preview forwards each change to LinkSettingsActivity.updatePreview, and grid() and edge() reach
 * into the activity's LinkFragment. Both return null while linkFragment is unset, and every
 * callback casts the host activity to LinkSettingsActivity.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.rj2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemain.view.EdgeStyleFragment;

/** Page 1 of the link editor: how the link edge looks, shown at once on the links page. */
public class LinkSettingsFragment extends EdgeStyleFragment {
    public rj2 edgeStyle;

    @Override
    public rj2 style() {
        return edgeStyle;
    }

    @Override
    public void style(rj2 style) {
        edgeStyle = style;
    }

    @Override
    public void preview(rj2 style) {
        ((LinkSettingsActivity) getActivity()).updatePreview(style);
    }

    @Override
    public RecyclerView grid() {
        LinkFragment links = ((LinkSettingsActivity) getActivity()).linkFragment;
        return links == null ? null : links.rvSelectedApp;
    }

    @Override
    public RoundConstrainView edge() {
        LinkFragment links = ((LinkSettingsActivity) getActivity()).linkFragment;
        return links == null ? null : links.edgeView;
    }
}

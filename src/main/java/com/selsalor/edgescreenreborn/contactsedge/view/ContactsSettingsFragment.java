/*
 * Connects EdgeStyleFragment to the contacts edge. The style is held in colorModel, previews go to
 * ContactSettingsActivity.applyColorModel, and the grid and edge views come from that activity's
 * contactsFragment.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.rj2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemain.view.EdgeStyleFragment;

/**
 * The contacts edge's appearance, shown at once in the contacts page's preview. Without
 * EDGE_MODEL it stays inert and says nothing (the activity still asks for its permissions).
 */
public class ContactsSettingsFragment extends EdgeStyleFragment {
    public rj2 colorModel;

    @Override
    public rj2 style() {
        return colorModel;
    }

    @Override
    public void style(rj2 style) {
        colorModel = style;
    }

    @Override
    public void preview(rj2 style) {
        ((ContactSettingsActivity) getActivity()).applyColorModel(style);
    }

    @Override
    public void missing() {
    }

    @Override
    public RecyclerView grid() {
        // The cast needs ContactSettingsActivity as the host. Before contactsFragment exists, both
        // views are null.
        ContactsFragment contacts = ((ContactSettingsActivity) getActivity()).contactsFragment;
        return contacts == null ? null : contacts.rvSelectedApp;
    }

    @Override
    public RoundConstrainView edge() {
        ContactsFragment contacts = ((ContactSettingsActivity) getActivity()).contactsFragment;
        return contacts == null ? null : contacts.edgeView;
    }
}

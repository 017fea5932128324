/*
 * Finishes the activity on any click from the view it is set on; the clicked view passed in is not
 * looked at.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;

/**
 * The toolbar's back button of the recent edge's settings: closes the screen.
 */
public final class RecentSettingsBackClickListener implements View.OnClickListener {
    public final RecentSettingsActivity l;

    public RecentSettingsBackClickListener(RecentSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void onClick(View view) {
        l.finish();
    }
}

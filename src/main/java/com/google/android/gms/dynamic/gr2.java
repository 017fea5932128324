/*
 * Ad listener of the recent edge's settings screen. d receives a y40 and sets adViewContainer to
 * GONE, so it takes no layout space.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;

/**
 * No banner for the recent edge's settings: its slot goes.
 */
public class gr2 extends o40 {
    public final RecentSettingsActivity a;

    public gr2(RecentSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 result) {
        this.a.adViewContainer.setVisibility(View.GONE);
    }
}

/*
 * Callback bound to AppSettingsActivity: its d override sets adContainer to GONE, so the empty
 * slot gives its space back to the layout.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;

public final class n92 extends o40 {
    public final AppSettingsActivity a;

    public n92(AppSettingsActivity activity) {
        this.a = activity;
    }

    /**
     * No ad: the ad slot goes.
     */
    @Override
    public void d(y40 error) {
        a.adContainer.setVisibility(View.GONE);
    }
}

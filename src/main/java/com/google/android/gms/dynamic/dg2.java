/*
 * Ad listener of the dual apps settings screen. d receives a y40 and sets the activity's
 * adContainer to GONE, which also frees its layout space.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;

/**
 * No banner for the dual apps edge's settings: its slot goes.
 */
public class dg2 extends o40 {
    public final DualSettingsActivity a;

    public dg2(DualSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 result) {
        this.a.adContainer.setVisibility(View.GONE);
    }
}

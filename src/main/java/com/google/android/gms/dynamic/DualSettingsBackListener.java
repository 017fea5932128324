/*
 * Click handler for the toolbar's navigation icon; it calls finish on the activity and does
 * nothing else.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;

/**
 * The toolbar's back button of the dual apps edge's settings: closes the screen.
 */
public final class DualSettingsBackListener implements View.OnClickListener {
    public final DualSettingsActivity l;

    public DualSettingsBackListener(DualSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void onClick(View view) {
        l.finish();
    }
}

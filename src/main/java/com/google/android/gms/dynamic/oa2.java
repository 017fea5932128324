/*
 * Listener for CalculatorSettingsActivity's container: d sets adContainer to GONE, so the layout
 * closes the gap it would leave.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;

public final class oa2 extends o40 {
    public final CalculatorSettingsActivity a;

    public oa2(CalculatorSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 result) {
        // no ad: the slot takes no space
        a.adContainer.setVisibility(View.GONE);
    }
}

/*
 * Sets the row id to the edge's id before writing, so the settings land on this edge's row
 * whichever rj2 was loaded. The call returns null because there is no result.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;

import java.util.concurrent.Callable;

/**
 * Stores the edited settings as the edge's row.
 */
public final class CalculatorSettingsSaveTask implements Callable<Object> {
    public final CalculatorSettingsActivity a;

    public CalculatorSettingsSaveTask(CalculatorSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public Object call() {
        a.settings.l = a.edgeModel.l;
        DatabaseHelper.a(a.context).b.u().a(a.settings);
        return null;
    }
}

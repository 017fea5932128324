/*
 * Callable for a background thread: it takes the activity's tempSettings, stamps it with the
 * edge's id l, writes it through the database's u().a and returns that same object.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;

import java.util.concurrent.Callable;

/**
 * Stores the dual apps edge's pending settings as the edge's; the panel follows that row.
 */
public final class DualAppStyleSaveTask implements Callable<Object> {
    public final DualSettingsActivity l;

    public DualAppStyleSaveTask(DualSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public Object call() {
        rj2 settings = l.tempSettings;
        settings.l = l.edgeModel.l;
        DatabaseHelper.a(l.context).b.u().a(settings);
        return settings;
    }
}

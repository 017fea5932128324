/*
 * Sets the settings' l to the edge model's l, writes them through the database helper and returns
 * the same object, so whoever subscribes gets the saved settings.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;

import java.util.concurrent.Callable;

/**
 * Stores the recent edge's settings screen's settings as the edge's; the panel follows that row.
 */
public final class RecentSettingsSaveTask implements Callable<Object> {
    public final RecentSettingsActivity l;

    public RecentSettingsSaveTask(RecentSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public Object call() {
        rj2 settings = l.settings;
        settings.l = l.edgeModel.l;
        DatabaseHelper.a(l.context).b.u().a(settings);
        return settings;
    }
}

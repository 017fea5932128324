/*
 * Runs as a Callable to save the edited style. It copies the edge model's l, the id the widget DAO
 * also takes as edgeId, into the style, so the row belongs to this edge. It then writes the style
 * through the u() DAO of DatabaseHelper's database.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;

import java.util.concurrent.Callable;

/**
 * Stores the edited style as the weather edge's row.
 */
public final class WeatherStyleSaveTask implements Callable<Object> {
    public final WeatherSettingsActivity a;

    public WeatherStyleSaveTask(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public Object call() {
        a.edgeStyle.l = a.edgeModel.l;
        DatabaseHelper.a(a.context).b.u().a(a.edgeStyle);
        // Callable must return a value; nothing here uses it.
        return null;
    }
}

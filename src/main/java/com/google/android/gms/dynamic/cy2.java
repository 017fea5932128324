package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;

/**
 * Puts the loaded weather edge style on the screen; it is what a save stores.
 */
public final class cy2 implements s03<rj2> {
    public final WeatherSettingsActivity a;

    public cy2(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void b(Throwable error) {
        Toast.makeText(a.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c(z03 disposable) {
        a.subscriptions.add(disposable);
    }

    @Override
    public void d(rj2 style) {
        a.edgeStyle = style;
        a.seekTextSize.setProgress(style.n);
        a.seekEdgeRadius.setProgress(style.q);
        a.tvLabelColor.setTextColor(style.o);
        a.tvEdgeColor.setTextColor(style.r);
        a.tvColorBg.setTextColor(style.v);
    }
}

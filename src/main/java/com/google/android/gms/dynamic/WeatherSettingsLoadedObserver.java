/*
 * Shows a weather edge style loaded once from the database on WeatherSettingsActivity. onSubscribe
 * adds the subscription to the activity's subscriptions, so it can be disposed with them. On
 * success the style is kept in edgeStyle, the object WeatherStyleSaveTask later writes. Its values
 * also go into the two seek bars and the three colour labels. On error a short toast reports the
 * load failure.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Puts the loaded weather edge style on the screen; it is what a save stores.
 */
public final class WeatherSettingsLoadedObserver implements SingleObserver<rj2> {
    public final WeatherSettingsActivity a;

    public WeatherSettingsLoadedObserver(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(a.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        a.subscriptions.add(disposable);
    }

    @Override
    public void onSuccess(rj2 style) {
        // edgeStyle is set before the controls, so the activity keeps the loaded object whatever
        // the setters trigger.
        a.edgeStyle = style;
        a.seekTextSize.setProgress(style.n);
        a.seekEdgeRadius.setProgress(style.q);
        a.tvLabelColor.setTextColor(style.o);
        a.tvEdgeColor.setTextColor(style.r);
        a.tvColorBg.setTextColor(style.v);
    }
}

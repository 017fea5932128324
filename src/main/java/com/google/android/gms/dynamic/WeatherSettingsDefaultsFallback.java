/*
 * Works as an error-resume function: an lh error becomes a single default rj2 built from the edge
 * model's l, read when the error arrives, so the activity continues with defaults; any other error
 * is emitted again unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * No settings stored for the weather edge yet (lh): go on with the defaults for its id; any other
 * error stays an error.
 */
public final class WeatherSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final WeatherSettingsActivity a;

    public WeatherSettingsDefaultsFallback(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(a.edgeModel.l));
        }
        return Single.error(error);
    }
}

package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import io.reactivex.functions.Function;

/**
 * No settings stored for the weather edge yet (lh): go on with the defaults for its id; any other
 * error stays an error.
 */
public final class yx2 implements Function<Throwable, q03<rj2>> {
    public final WeatherSettingsActivity a;

    public yx2(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public q03<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return new j33<>(new rj2(a.edgeModel.l));
        }
        return new h33<>(vo.w(error, "exception is null", error));
    }
}

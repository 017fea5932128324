package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;

/**
 * The answer to the location permission request: once granted, location mode starts listening.
 */
public final class ay2 implements i13<Boolean> {
    public final WeatherSettingsActivity a;

    public ay2(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(Boolean granted) {
        if (granted && a.weatherType == 1) {
            a.locationHelper.a();
        }
    }
}

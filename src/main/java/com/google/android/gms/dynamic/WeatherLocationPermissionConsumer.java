/*
 * Calls a() only when permission is granted and the activity's weatherType is 1; a denial or any
 * other type does nothing, and a() itself returns early if it is already listening.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the location permission request: once granted, location mode starts listening.
 */
public final class WeatherLocationPermissionConsumer implements Consumer<Boolean> {
    public final WeatherSettingsActivity a;

    public WeatherLocationPermissionConsumer(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted && a.weatherType == 1) {
            a.locationHelper.a();
        }
    }
}

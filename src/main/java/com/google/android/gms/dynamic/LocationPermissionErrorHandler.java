/*
 * Error consumer for the weather settings' location request. Any Throwable gives the same short
 * toast, R.string.save_err, from the activity's context, and no state changes.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed location permission request: the generic error toast.
 */
public final class LocationPermissionErrorHandler implements Consumer<Throwable> {
    public final WeatherSettingsActivity a;

    public LocationPermissionErrorHandler(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(a.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

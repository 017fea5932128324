/*
 * Starts the system screen for ACTION_LOCATION_SOURCE_SETTINGS from the weather settings activity.
 * Nothing here checks the setting when the user comes back.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;

/**
 * OK of the prompt shown while the location is off or not allowed: opens the location settings.
 */
public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final WeatherSettingsActivity a;

    public LocationSettingsListener(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

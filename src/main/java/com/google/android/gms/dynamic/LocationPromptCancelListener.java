/*
 * Only dismisses the dialog it was called for. The stored activity is not used, so cancelling
 * changes nothing else in the weather settings.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;

/**
 * Cancel of the location prompt: closes it.
 */
public final class LocationPromptCancelListener implements DialogInterface.OnClickListener {
    public final WeatherSettingsActivity a;

    public LocationPromptCancelListener(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

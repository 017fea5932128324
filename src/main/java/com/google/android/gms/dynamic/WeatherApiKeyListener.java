/*
 * Runs when the dialog's positive button is pressed. The input is trimmed, so spaces around a
 * pasted key are dropped, then it is saved through the activity's prefs before rq2.V is called
 * with the update action, so the save always happens first.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;

/**
 * OK of the dialog asking the OpenWeather key: stores it as API_KEY and tells the panel to reload.
 */
public final class WeatherApiKeyListener implements DialogInterface.OnClickListener {
    public final WeatherSettingsActivity a;
    public final EditText b;

    public WeatherApiKeyListener(WeatherSettingsActivity activity, EditText input) {
        this.a = activity;
        this.b = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String value = b.getText().toString().trim();
        a.prefs.b.b("API_KEY", value);
        rq2.V("ACTION_UPDATE_WEATHER_TYPE", a.context);
    }
}

/*
 * Handles the positive button of the zip code dialog. The EditText given at construction is read
 * only when the button is clicked, so it holds what the user has typed by then. The action label
 * is updated to match what was stored.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;

/**
 * OK of the dialog asking the zip code: stores it as WEATHER_TYPE_ZIPCODE and tells the panel to reload.
 */
public final class WeatherZipCodeDialogListener implements DialogInterface.OnClickListener {
    public final WeatherSettingsActivity a;
    public final EditText b;

    public WeatherZipCodeDialogListener(WeatherSettingsActivity activity, EditText input) {
        this.a = activity;
        this.b = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // trim drops surrounding spaces, e.g. " 94040 " becomes "94040". An empty field passes an
        // empty string on.
        String value = b.getText().toString().trim();
        a.prefs.b.b("WEATHER_TYPE_ZIPCODE", value);
        a.tvAction.setText(a.getText(R.string.get_weather_by_zip_code) + ": " + value);
        rq2.V("ACTION_UPDATE_WEATHER_TYPE", a.context);
    }
}

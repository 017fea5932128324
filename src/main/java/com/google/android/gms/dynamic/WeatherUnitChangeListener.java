/*
 * Handles the unit switch. It writes the checked state to prefs under WEATHER_UNIT and relabels
 * the switch. It then sends ACTION_UPDATE_WEATHER_TYPE through rq2.V.
 */
package com.google.android.gms.dynamic;

import android.widget.CompoundButton;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;

/**
 * The unit switch: on is Celsius. Stores WEATHER_UNIT, labels the switch as onCreate does and
 * tells the panel to reload.
 */
public final class WeatherUnitChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final WeatherSettingsActivity a;

    public WeatherUnitChangeListener(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isCelsius) {
        a.prefs.h("WEATHER_UNIT", isCelsius);
        // Example: checked gives "<weather_unit>: °C", unchecked "<weather_unit>: °F".
        button.setText(a.getText(R.string.weather_unit) + ": " + (isCelsius ? "°C" : "°F"));
        rq2.V("ACTION_UPDATE_WEATHER_TYPE", a.context);
    }
}

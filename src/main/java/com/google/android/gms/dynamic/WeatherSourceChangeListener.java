/*
 * Handles a change of the weather source radio group. Each known button sets weatherType and the
 * action text and its right-hand icon. The chosen type is then written to prefs under
 * WEATHER_TYPE. Location updates are started or stopped to match, and ACTION_UPDATE_WEATHER_TYPE
 * is sent through rq2.V with the activity's context.
 */
package com.google.android.gms.dynamic;

import android.widget.RadioGroup;

import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.tools.reborn.edgescreen.R;

/**
 * The weather source chosen: 0 city, 1 location, 2 zip code. Stores WEATHER_TYPE, shows the
 * source's action as onCreate does, listens to the location only in location mode, and tells the
 * panel to reload.
 */
public final class WeatherSourceChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WeatherSettingsActivity a;

    public WeatherSourceChangeListener(WeatherSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        WeatherSettingsActivity s = a;
        if (checkedId == R.id.rd_country) {
            s.weatherType = 0;
            // The stored city follows the label, with "Ha Noi" when none is stored, e.g. "<label>:
            // Ha Noi".
            s.tvAction.setText(s.getText(R.string.get_weather_by_country) + ": " + s.prefs.b.a("WEATHER_TYPE_COUNTRY", "Ha Noi"));
            s.tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, s.getDrawable(R.drawable.ic_input), null);
        } else if (checkedId == R.id.rd_location) {
            s.weatherType = 1;
            s.tvAction.setText(s.getText(R.string.get_weather_by_location));
            s.tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, s.getDrawable(R.drawable.ic_request_location), null);
        } else if (checkedId == R.id.rd_zip) {
            s.weatherType = 2;
            s.tvAction.setText(s.getText(R.string.get_weather_by_zip_code) + ": " + s.prefs.b.a("WEATHER_TYPE_ZIPCODE", "94040"));
            s.tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, s.getDrawable(R.drawable.ic_input), null);
        }
        // An id matching none of the three buttons leaves weatherType as it was, so the previous
        // type is written again.
        s.prefs.j("WEATHER_TYPE", s.weatherType);
        if (s.weatherType == 1) {
            s.locationHelper.a();
        } else if (s.locationHelper.f != null) {
            s.locationHelper.d.removeUpdates(s.locationHelper.f);
            s.locationHelper.f = null;
        }
        rq2.V("ACTION_UPDATE_WEATHER_TYPE", s.context);
    }
}

/*
 * Copies each view from the bound layout into the matching WeatherSettingsActivity field;
 * ButterKnife.bind in the activity's onCreate runs this with the decor view as source.
 * Utils.findRequiredViewAsType looks up each id and casts the view to the given class. It throws
 * when a view is missing or has another type, and the quoted field name appears in that error.
 * unbind does nothing.
 */
package com.selsalor.edgescreenreborn.weatheredge.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.TextColorPreview;
import com.xw.repo.BubbleSeekBar;

public class WeatherSettingsActivity_ViewBinding implements Unbinder {

    public WeatherSettingsActivity_ViewBinding(WeatherSettingsActivity target, View source) {
        target.seekTextSize = Utils.findRequiredViewAsType(source, R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
        target.seekEdgeRadius = Utils.findRequiredViewAsType(source, R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
        target.tvLabelColor = Utils.findRequiredViewAsType(source, R.id.tv_label_color, "field 'tvLabelColor'", TextColorPreview.class);
        target.tvEdgeColor = Utils.findRequiredViewAsType(source, R.id.tv_edge_color, "field 'tvEdgeColor'", TextColorPreview.class);
        // tv_extra_color goes into tvColorBg, as the activity's annotation declares.
        target.tvColorBg = Utils.findRequiredViewAsType(source, R.id.tv_extra_color, "field 'tvColorBg'", TextColorPreview.class);
        target.btnSaveData = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'btnSaveData'", FloatingActionButton.class);
        target.tvApi = Utils.findRequiredViewAsType(source, R.id.api_button, "field 'tvApi'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.weather_type_action, "field 'tvAction'", TextView.class);
        target.swUnit = Utils.findRequiredViewAsType(source, R.id.enable_unit, "field 'swUnit'", SwitchCompat.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rdGroupWeatherType = Utils.findRequiredViewAsType(source, R.id.grWeatherType, "field 'rdGroupWeatherType'", RadioGroup.class);
    }

    /**
     * Leaves every field pointing at its view.
     */
    @Override
    public void unbind() {}
}

/*
 * Fills the activity's view fields from the given root view, one field per layout id, without
 * attaching listeners. Utils.findRequiredViewAsType throws an exception naming the field when a
 * view is missing or has the wrong type, so the layout must contain all seven ids.
 * ButterKnife.bind in the activity's onCreate reaches this constructor with the window's decor
 * view.
 */
package com.selsalor.edgescreenreborn.calculatoredgeview.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class CalculatorSettingsActivity_ViewBinding implements Unbinder {
    public CalculatorSettingsActivity_ViewBinding(CalculatorSettingsActivity target, View source) {
        target.seekTextSize = Utils.findRequiredViewAsType(source, R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
        target.seekEdgeRadius = Utils.findRequiredViewAsType(source, R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
        target.tvLabelColor = Utils.findRequiredViewAsType(source, R.id.tv_label_color, "field 'tvLabelColor'", SettingsItem6.class);
        target.tvEdgeColor = Utils.findRequiredViewAsType(source, R.id.tv_edge_color, "field 'tvEdgeColor'", SettingsItem6.class);
        target.tvColorBg = Utils.findRequiredViewAsType(source, R.id.tv_extra_color, "field 'tvColorBg'", SettingsItem6.class);
        target.tvSaveData = Utils.findRequiredViewAsType(source, R.id.tv_save_data, "field 'tvSaveData'", TextView.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);

    }

    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @Override public void unbind() {}
}

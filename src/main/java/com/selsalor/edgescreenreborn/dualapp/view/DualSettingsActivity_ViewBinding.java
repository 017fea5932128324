package com.selsalor.edgescreenreborn.dualapp.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class DualSettingsActivity_ViewBinding implements Unbinder {

    public DualSettingsActivity_ViewBinding(DualSettingsActivity target, View source) {
        target.swShowItemLabel = vn.b(source, R.id.sw_hide_label, "field 'swShowItemLabel'", SwitchCompat.class);
        target.seekIconSize = vn.b(source, R.id.seekIconSize, "field 'seekIconSize'", BubbleSeekBar.class);
        target.seekColNumber = vn.b(source, R.id.seekColNumber, "field 'seekColNumber'", BubbleSeekBar.class);
        target.seekTextSize = vn.b(source, R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
        target.seekEdgeRadius = vn.b(source, R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
        target.tvLabelColor = vn.b(source, R.id.tv_label_color, "field 'tvLabelColor'", SettingsItem6.class);
        target.tvEdgeColor = vn.b(source, R.id.tv_edge_color, "field 'tvEdgeColor'", SettingsItem6.class);
        target.tvSaveData = vn.b(source, R.id.tv_save_data, "field 'tvSaveData'", TextView.class);
        target.scrollContainer = vn.b(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
        target.toolbar = vn.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
    @Override public void unbind() {}
}

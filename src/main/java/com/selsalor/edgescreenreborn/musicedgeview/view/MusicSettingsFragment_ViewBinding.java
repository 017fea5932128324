/*
 * Fills the six bound fields of a MusicSettingsFragment from the inflated settings layout, looking
 * up each view by id and casting it to the field type. A missing or mistyped view makes the
 * constructor throw. unbind does nothing, so the fields keep their views afterwards.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class MusicSettingsFragment_ViewBinding implements Unbinder {
  public MusicSettingsFragment_ViewBinding(MusicSettingsFragment target, View source) {
    target.seekTextSize = Utils.findRequiredViewAsType(source, R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
    target.seekEdgeRadius = Utils.findRequiredViewAsType(source, R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
    target.tvLabelColor = Utils.findRequiredViewAsType(source, R.id.tv_label_color, "field 'tvLabelColor'", SettingsItem6.class);
    target.tvEdgeColor = Utils.findRequiredViewAsType(source, R.id.tv_edge_color, "field 'tvEdgeColor'", SettingsItem6.class);
    target.tvSaveData = Utils.findRequiredViewAsType(source, R.id.tv_save_data, "field 'tvSaveData'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
  }

  @Override public void unbind() {}
}

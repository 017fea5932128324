/*
 * Fills the nine view fields of ShortcutSettingsFragment from the inflated fragment_settings_app
 * layout when the fragment calls ButterKnife.bind(this, rootView). Each lookup is by id and is
 * checked against the field's declared type.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class ShortcutSettingsFragment_ViewBinding implements Unbinder {

  public ShortcutSettingsFragment_ViewBinding(ShortcutSettingsFragment target, View source) {
    // findRequiredViewAsType throws when the layout lacks the id or the view has another class,
    // naming the quoted field in the message. A mismatched layout therefore fails here during
    // onCreateView rather than at first use.
    target.swShowItemLabel = Utils.findRequiredViewAsType(source, R.id.sw_hide_label, "field 'swShowItemLabel'", SwitchCompat.class);
    target.seekIconSize = Utils.findRequiredViewAsType(source, R.id.seekIconSize, "field 'seekIconSize'", BubbleSeekBar.class);
    target.seekColNumber = Utils.findRequiredViewAsType(source, R.id.seekColNumber, "field 'seekColNumber'", BubbleSeekBar.class);
    target.seekTextSize = Utils.findRequiredViewAsType(source, R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
    target.seekEdgeRadius = Utils.findRequiredViewAsType(source, R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
    target.tvLabelColor = Utils.findRequiredViewAsType(source, R.id.tv_label_color, "field 'tvLabelColor'", SettingsItem6.class);
    target.tvEdgeColor = Utils.findRequiredViewAsType(source, R.id.tv_edge_color, "field 'tvEdgeColor'", SettingsItem6.class);
    target.tvSaveData = Utils.findRequiredViewAsType(source, R.id.tv_save_data, "field 'tvSaveData'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
  }
  /**
   * Clears nothing; the fragment keeps its view references after unbind.
   */
  @Override public void unbind() {}
}

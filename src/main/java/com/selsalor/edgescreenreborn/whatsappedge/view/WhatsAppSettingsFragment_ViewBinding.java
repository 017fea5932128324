/*
 * Fills the settings fragment's nine view fields by id from the given root view;
 * findRequiredViewAsType throws if any view is missing or has another type, so the layout passed
 * in must provide all nine.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.xw.repo.BubbleSeekBar;

public class WhatsAppSettingsFragment_ViewBinding implements Unbinder {
  public WhatsAppSettingsFragment_ViewBinding(WhatsAppSettingsFragment whatsAppSettingsFragment,
      View view) {
    // The id sw_hide_label fills the field swShowItemLabel, so a rename on either side must keep
    // this pairing.
    whatsAppSettingsFragment.swShowItemLabel = Utils.findRequiredViewAsType(view,
        R.id.sw_hide_label, "field 'swShowItemLabel'", SwitchCompat.class);
    whatsAppSettingsFragment.seekIconSize = Utils.findRequiredViewAsType(view,
        R.id.seekIconSize, "field 'seekIconSize'", BubbleSeekBar.class);
    whatsAppSettingsFragment.seekColNumber = Utils.findRequiredViewAsType(view,
        R.id.seekColNumber, "field 'seekColNumber'", BubbleSeekBar.class);
    whatsAppSettingsFragment.seekTextSize = Utils.findRequiredViewAsType(view,
        R.id.seekTextSize, "field 'seekTextSize'", BubbleSeekBar.class);
    whatsAppSettingsFragment.seekEdgeRadius = Utils.findRequiredViewAsType(view,
        R.id.seekEdgeRadius, "field 'seekEdgeRadius'", BubbleSeekBar.class);
    // Both color items are SettingsItem6 views; the activity calls setColor on them after a picker
    // returns.
    whatsAppSettingsFragment.tvLabelColor = Utils.findRequiredViewAsType(view,
        R.id.tv_label_color, "field 'tvLabelColor'", SettingsItem6.class);
    whatsAppSettingsFragment.tvEdgeColor = Utils.findRequiredViewAsType(view,
        R.id.tv_edge_color, "field 'tvEdgeColor'", SettingsItem6.class);
    // The save item is bound as a plain TextView and is disabled while a save runs.
    whatsAppSettingsFragment.tvSaveData = Utils.findRequiredViewAsType(view,
        R.id.tv_save_data, "field 'tvSaveData'", TextView.class);
    whatsAppSettingsFragment.scrollContainer = Utils.findRequiredViewAsType(view,
        R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
  }
  /**
   * Unbinding is empty, so the fragment's fields keep their views after onDestroyView.
   */
  @Override public void unbind() {}
}

/*
 * Fills the activity's pager and bottom-navigation fields by id from the given root view;
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain both ids.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class WhatsAppSettingsActivity_ViewBinding implements Unbinder {
  public WhatsAppSettingsActivity_ViewBinding(WhatsAppSettingsActivity whatsAppSettingsActivity,
      View view) {
    whatsAppSettingsActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager,
        "field 'viewPager'", ViewPager.class);
    whatsAppSettingsActivity.bottomNavigationView = Utils.findRequiredViewAsType(view,
        R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }
  /**
   * Unbinding does nothing, so the bound fields keep their views.
   */
  @Override public void unbind() {}
}

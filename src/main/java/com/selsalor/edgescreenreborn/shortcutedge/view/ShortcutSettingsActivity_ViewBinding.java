/*
 * Binder that ButterKnife.bind instantiates by class name to fill the activity's pager and bottom
 * bar from its content view.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class ShortcutSettingsActivity_ViewBinding implements Unbinder {

  public ShortcutSettingsActivity_ViewBinding(ShortcutSettingsActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }
  /**
   * Releases nothing; the activity keeps its view references after unbind.
   */
  @Override public void unbind() {}
}

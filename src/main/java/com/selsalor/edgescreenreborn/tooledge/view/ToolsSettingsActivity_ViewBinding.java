/*
 * Assigns the pager and the bottom navigation view of an inflated layout to a
 * ToolsSettingsActivity's fields by id. Each lookup throws, quoting the field name, if the view is
 * absent or has another type. unbind clears nothing.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class ToolsSettingsActivity_ViewBinding implements Unbinder {
  public ToolsSettingsActivity_ViewBinding(ToolsSettingsActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
  }
}

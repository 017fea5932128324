package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class ShortcutSettingsActivity_ViewBinding implements Unbinder {

  public ShortcutSettingsActivity_ViewBinding(ShortcutSettingsActivity target, View source) {
    target.viewPager = vn.b(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationView = vn.b(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }
  @Override public void unbind() {}
}

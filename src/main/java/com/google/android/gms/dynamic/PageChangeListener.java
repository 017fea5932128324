package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;

/**
 * Checks the bottom navigation item of the page an editor shows.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BottomNavigationView a;

    public PageChangeListener(ToolsSettingsActivity activity) {
        this.a = activity.bottomNavigationView;
    }

    @Override
    public void onPageSelected(int position) {
        a.getMenu().getItem(position).setChecked(true);
    }
}

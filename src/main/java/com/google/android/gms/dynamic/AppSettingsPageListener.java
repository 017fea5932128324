/*
 * Keeps the bottom navigation in step with swipes by checking the menu item at the page's index.
 * Pages and menu items must match in order and count, or getItem throws.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;

/**
 * Checks the bottom navigation item of the page the app edge editor shows.
 */
public final class AppSettingsPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppSettingsActivity a;

    public AppSettingsPageListener(AppSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

/*
 * Page i checks menu item i, so the bottom navigation menu must list one item per page, in page
 * order.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarSettingsActivity;

/**
 * Marks the bottom bar item of the page the calendar settings pager turned to.
 */
public final class CalendarSettingsPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final CalendarSettingsActivity a;

    public CalendarSettingsPageListener(CalendarSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

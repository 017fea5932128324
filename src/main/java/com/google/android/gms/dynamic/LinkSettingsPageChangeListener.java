/*
 * Keeps the bottom navigation in step with swipes. The page position is used directly as the menu
 * item index, so pages and menu items must have the same order and count.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;

/**
 * Checks the bottom navigation item of the page the link editor shows.
 */
public final class LinkSettingsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final LinkSettingsActivity a;

    public LinkSettingsPageChangeListener(LinkSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

/*
 * Keeps the bottom navigation in step with swipes: when the pager selects a page, the menu item at
 * the same index is checked.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsActivity;

/**
 * Checks the bottom navigation's tab of the page shown (its own listener returns false).
 */
public final class ShortcutSettingsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ShortcutSettingsActivity l;

    public ShortcutSettingsPageChangeListener(ShortcutSettingsActivity shortcutSettingsActivity) {
        this.l = shortcutSettingsActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page i maps to menu item i, so the menu needs an item for every page.
        l.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

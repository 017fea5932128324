/*
 * Keeps a bottom navigation in step with a ViewPager by checking the menu item with the same index
 * as the page just selected. Either settings activity can create it, and only that activity's
 * navigation view is kept.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;
import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;

/**
 * Checks the bottom navigation item of the page an editor shows (its own listener returns false).
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BottomNavigationView a;

    public PageChangeListener(ToolsSettingsActivity activity) {
        this.a = activity.bottomNavigationView;
    }

    public PageChangeListener(WhatsAppSettingsActivity activity) {
        this.a = activity.bottomNavigationView;
    }

    @Override
    public void onPageSelected(int position) {
        // Page indices and menu indices must match one for one; a page index with no menu item
        // makes getItem throw.
        a.getMenu().getItem(position).setChecked(true);
    }
}

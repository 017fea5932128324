package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;

/**
 * Checks the bottom navigation item of the page the link editor shows.
 */
public final class ap2 extends ViewPager.SimpleOnPageChangeListener {
    public final LinkSettingsActivity a;

    public ap2(LinkSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

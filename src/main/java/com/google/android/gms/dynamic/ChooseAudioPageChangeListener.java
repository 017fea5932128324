/*
 * Page i checks menu item i of the bottom navigation, so the menu must hold one item per page in
 * page order, or the lookup fails.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;

/**
 * Marks the bottom bar item of the page the music settings pager turned to.
 */
public final class ChooseAudioPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ChooseAudioDefaultActivity a;

    public ChooseAudioPageChangeListener(ChooseAudioDefaultActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

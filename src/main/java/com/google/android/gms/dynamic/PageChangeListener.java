package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;

/**
 * Checks the bottom navigation's tab of the page shown (its own listener returns false).
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final WhatsAppSettingsActivity l;

    public PageChangeListener(WhatsAppSettingsActivity whatsAppSettingsActivity) {
        this.l = whatsAppSettingsActivity;
    }

    @Override
    public void onPageSelected(int position) {
        l.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

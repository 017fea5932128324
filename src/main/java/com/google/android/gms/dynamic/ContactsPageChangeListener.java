/*
 * Keeps the bottom navigation in step with swipes: when the pager settles on a page, the menu item
 * at the same index is checked.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;

/**
 * Checks the bottom navigation's tab of the page shown (its own listener returns false).
 */
public final class ContactsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ContactSettingsActivity l;

    public ContactsPageChangeListener(ContactSettingsActivity contactSettingsActivity) {
        this.l = contactSettingsActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on the page index and the menu item index matching one to one.
        l.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

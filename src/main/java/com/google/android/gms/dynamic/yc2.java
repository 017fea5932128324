/*
 * Listener for ContactSettingsActivity: d sets adViewContainer to GONE, so the slot takes no
 * layout space.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;

public final class yc2 extends o40 {
    public final ContactSettingsActivity l;

    public yc2(ContactSettingsActivity contactSettingsActivity) {
        this.l = contactSettingsActivity;
    }

    @Override
    public void d(y40 error) {
        l.adViewContainer.setVisibility(View.GONE);
    }
}

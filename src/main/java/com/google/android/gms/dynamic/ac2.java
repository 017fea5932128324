package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;

/**
 * The contacts permissions' answer: nothing to do either way (the editor asks again when needed).
 */
public final class ac2 implements i13<Boolean> {
    public final ContactSettingsActivity l;

    public ac2(ContactSettingsActivity contactSettingsActivity) {
        this.l = contactSettingsActivity;
    }

    @Override
    public void d(Boolean granted) {
    }
}

/*
 * Consumer for the success path of the permission request; it keeps the activity reference, and
 * its body does nothing for either a true or a false result.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The contacts permissions' answer: nothing to do either way (the editor asks again when needed).
 */
public final class ContactPermissionResultConsumer implements Consumer<Boolean> {
    public final ContactSettingsActivity l;

    public ContactPermissionResultConsumer(ContactSettingsActivity contactSettingsActivity) {
        this.l = contactSettingsActivity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

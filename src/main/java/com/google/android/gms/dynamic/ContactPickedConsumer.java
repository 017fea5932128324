/*
 * Appends a picked contact at the end of the editor's list, notifies the adapter of that single
 * insertion and scrolls so the new row is visible.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;
import io.reactivex.functions.Consumer;

/**
 * Adds the picked contact to the editor's list and shows it.
 */
public final class ContactPickedConsumer implements Consumer<zb2> {
    public final ContactsFragment l;

    public ContactPickedConsumer(ContactsFragment contactsFragment) {
        this.l = contactsFragment;
    }

    @Override
    public void accept(zb2 contact) {
        l.contactItems.add(contact);
        // The index is size - 1 after the add, for example 4 for a fifth contact.
        l.contactAdapter.notifyItemInserted(l.contactItems.size() - 1);
        l.rvSelectedApp.scrollToPosition(l.contactItems.size() - 1);
    }
}

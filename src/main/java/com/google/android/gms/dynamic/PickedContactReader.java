/*
 * Queries the content resolver at the picked Uri with the fragment's projection, reads only the
 * first row and builds a zb2 tied to the edge through its id. Try-with-resources closes the cursor
 * on every path, including the throw.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.database.Cursor;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;

import java.util.concurrent.Callable;

/**
 * Reads the phone picked in the contacts picker (the result's data Uri) into a new contact of
 * the edge, with the contact's photo.
 */
public final class PickedContactReader implements Callable<zb2> {
    public final ContactsFragment l;
    public final Intent m;

    public PickedContactReader(ContactsFragment contactsFragment, Intent data) {
        this.l = contactsFragment;
        this.m = data;
    }

    @Override
    public zb2 call() {
        try (Cursor cursor = l.context.getContentResolver().query(m.getData(), l.PROJECTION, null, null, null)) {
            // A null cursor or an empty result throws, so the Callable fails rather than return a
            // contact with empty fields.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("No contact at " + m.getData());
            }
            zb2 contact = new zb2();
            contact.b = l.edgeModel.l;
            // Columns 1 to 3 of PROJECTION are read by position, so reordering the projection
            // changes which values end up in c, d and e.
            contact.c = cursor.getString(1);
            contact.d = cursor.getString(2);
            contact.e = cursor.getString(3);
            contact.f = contact.e;
            return contact;
        }
    }
}

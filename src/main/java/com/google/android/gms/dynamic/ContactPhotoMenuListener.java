/*
 * Handles the photo menu of one contact. Choice 0 launches the system image picker for a result;
 * any other choice copies e into f for that contact and refreshes only its row.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.content.Intent;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;

/**
 * The photo menu of the contact at m: 0 picks a picture (it comes back to M as 1248), 1 shows the
 * contact's own photo again.
 */
public final class ContactPhotoMenuListener implements DialogInterface.OnClickListener {
    public final ContactsFragment l;
    public final int m;

    public ContactPhotoMenuListener(ContactsFragment contactsFragment, int position) {
        this.l = contactsFragment;
        this.m = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only 0 picks; every other index, not just 1, takes the restore branch.
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 1248 identifies this pick when the result comes back to the fragment.
            l.startActivityForResult(intent, 1248, null);
        } else {
            zb2 contact = l.contactItems.get(m);
            contact.f = contact.e;
            l.contactAdapter.notifyItemChanged(m);
            // Reset to -1 only after a restore; the pick branch leaves editPosition as it was.
            l.editPosition = -1;
        }
    }
}

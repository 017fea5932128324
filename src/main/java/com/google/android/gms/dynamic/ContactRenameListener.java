/*
 * Positive-button handler of the rename dialog: it copies the EditText's text into field c of the
 * contact at n and asks the adapter to rebind only that row.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;

/**
 * OK of the rename dialog: the text becomes the name of the contact at n.
 */
public final class ContactRenameListener implements DialogInterface.OnClickListener {
    public final ContactsFragment l;
    public final EditText m;
    public final int n;

    public ContactRenameListener(ContactsFragment contactsFragment, EditText label, int position) {
        this.l = contactsFragment;
        this.m = label;
        this.n = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing; an empty
        // field gives an empty name.
        l.contactItems.get(n).c = String.valueOf(m.getText());
        l.contactAdapter.notifyItemChanged(n);
    }
}

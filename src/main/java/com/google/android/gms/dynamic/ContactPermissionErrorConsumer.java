/*
 * Consumer for the error path of the permission request: whatever the throwable is, it shows the
 * save_err string as a short toast on the activity's context.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * The permission request failed: the generic error toast.
 */
public final class ContactPermissionErrorConsumer implements Consumer<Throwable> {
    public final ContactSettingsActivity l;

    public ContactPermissionErrorConsumer(ContactSettingsActivity contactSettingsActivity) {
        this.l = contactSettingsActivity;
    }

    @Override
    public void accept(Throwable error) {
        // The throwable itself is neither logged nor shown.
        Toast.makeText(l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

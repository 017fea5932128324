/*
 * Callable for a background thread. One Room transaction replaces the edge's contacts with the
 * editor's list; after it, the settings row is read and written back, and the edge id is returned.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;
import com.selsalor.edgescreenreborn.database.AppDatabase;

import java.util.concurrent.Callable;

/**
 * Saves the editor's contacts as the edge's, in their order, then stores the edge's settings row
 * again (the stored one, or defaults) so the panels showing the edge reload.
 */
public final class ContactsSaveTask implements Callable<Object> {
    public final ContactsFragment l;

    public ContactsSaveTask(ContactsFragment contactsFragment) {
        this.l = contactsFragment;
    }

    @Override
    public Object call() {
        long edgeId = l.edgeModel.l;
        AppDatabase database = DatabaseHelper.a(l.context).b;
        // Delete and insert share one transaction, so an exception rolls both back rather than
        // leaving the edge with its old contacts deleted and the new ones missing.
        database.runInTransaction(() -> {
            database.contactDao().b(edgeId);
            // new ids in list order keep the order
            for (zb2 contact : l.contactItems) {
                contact.a = 0;
            }
            database.contactDao().c(l.contactItems);
        });
        // A null result means the edge has no settings row yet, so a fresh rj2 for that id is
        // written.
        rj2 settings = database.u().find(edgeId);
        database.u().a(settings != null ? settings : new rj2(edgeId));
        return edgeId;
    }
}

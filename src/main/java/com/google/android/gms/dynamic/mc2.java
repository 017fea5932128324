package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;

/**
 * An edge without stored settings (lh) gets the defaults; any other error passes on.
 */
public final class mc2 implements j13<Throwable, q03<rj2>> {
    public final ContactsFragment l;

    public mc2(ContactsFragment contactsFragment) {
        this.l = contactsFragment;
    }

    @Override
    public q03<rj2> a(Throwable error) {
        if (error instanceof lh) {
            return new j33<>(new rj2(l.edgeModel.l));
        }
        return new h33<>(vo.w(error, "exception is null", error));
    }
}

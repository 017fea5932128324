/*
 * Function from a Throwable to a Single, the shape Single.onErrorResumeNext takes. An lh error
 * becomes a single default rj2 built from the edge id, so the editor goes on as if settings were
 * stored.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * An edge without stored settings (lh) gets the defaults; any other error passes on.
 */
public final class ContactsSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final ContactsFragment l;

    public ContactsSettingsDefaultsFallback(ContactsFragment contactsFragment) {
        this.l = contactsFragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Resume function for the WhatsApp settings load. An lh error becomes Single.just of a new rj2
 * built from edgeModel.l, the edge id, so the page still fills. Other errors reach the
 * subscriber's onError unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * An edge without stored settings (lh) gets the defaults on the WhatsApp settings page; any other
 * error passes on.
 */
public final class ModelLoadedConsumer implements Function<Throwable, Single<rj2>> {
    public final WhatsAppSettingsFragment l;

    public ModelLoadedConsumer(WhatsAppSettingsFragment whatsAppSettingsFragment) {
        this.l = whatsAppSettingsFragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

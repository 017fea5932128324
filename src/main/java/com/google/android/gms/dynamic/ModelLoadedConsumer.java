package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;
import io.reactivex.functions.Function;

/**
 * An edge without stored settings (lh) gets the defaults on the WhatsApp settings page; any other
 * error passes on.
 */
public final class ModelLoadedConsumer implements Function<Throwable, q03<rj2>> {
    public final WhatsAppSettingsFragment l;

    public ModelLoadedConsumer(WhatsAppSettingsFragment whatsAppSettingsFragment) {
        this.l = whatsAppSettingsFragment;
    }

    @Override
    public q03<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return new j33<>(new rj2(l.edgeModel.l));
        }
        return new h33<>(vo.w(error, "exception is null", error));
    }
}

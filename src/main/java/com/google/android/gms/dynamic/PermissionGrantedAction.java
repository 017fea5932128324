/*
 * Accepts the Boolean result and does nothing with it, whether it is true or false; the activity
 * held in l is never read by this class.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The storage permissions' answer in the WhatsApp editor: nothing to do either way.
 */
public final class PermissionGrantedAction implements Consumer<Boolean> {
    public final WhatsAppSettingsActivity l;

    public PermissionGrantedAction(WhatsAppSettingsActivity whatsAppSettingsActivity) {
        this.l = whatsAppSettingsActivity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;

/**
 * The storage permissions' answer in the WhatsApp editor: nothing to do either way.
 */
public final class PermissionGrantedAction implements i13<Boolean> {
    public final WhatsAppSettingsActivity l;

    public PermissionGrantedAction(WhatsAppSettingsActivity whatsAppSettingsActivity) {
        this.l = whatsAppSettingsActivity;
    }

    @Override
    public void d(Boolean granted) {
    }
}

/*
 * When d is called with a y40, hides the WhatsApp settings activity's ad container. GONE, unlike
 * INVISIBLE, also frees the space the slot took in the layout.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;

/**
 * The WhatsApp editor's banner failed to load: its slot goes.
 */
public final class AdStatusListener extends o40 {
    public final WhatsAppSettingsActivity l;

    public AdStatusListener(WhatsAppSettingsActivity whatsAppSettingsActivity) {
        this.l = whatsAppSettingsActivity;
    }

    @Override
    public void d(y40 error) {
        l.adViewContainer.setVisibility(View.GONE);
    }
}

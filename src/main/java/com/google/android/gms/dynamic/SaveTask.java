package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;

import java.util.concurrent.Callable;

/**
 * Stores the WhatsApp settings page's settings as the edge's; the panels showing the edge follow
 * that row.
 */
public final class SaveTask implements Callable<Object> {
    public final WhatsAppSettingsFragment l;

    public SaveTask(WhatsAppSettingsFragment whatsAppSettingsFragment) {
        this.l = whatsAppSettingsFragment;
    }

    @Override
    public Object call() {
        rj2 settings = l.settingsModel;
        settings.l = l.edgeModel.l;
        yd2.a(l.context).b.u().a(settings);
        return settings;
    }
}

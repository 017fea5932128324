/*
 * Error consumer for the WhatsApp editor's permission request. Any Throwable, whatever its kind,
 * shows the short save_err toast in the activity's context; the error is neither logged nor
 * rethrown.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * The permission request failed: the generic error toast.
 */
public final class PermissionDeniedAction implements Consumer<Throwable> {
    public final WhatsAppSettingsActivity l;

    public PermissionDeniedAction(WhatsAppSettingsActivity whatsAppSettingsActivity) {
        this.l = whatsAppSettingsActivity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

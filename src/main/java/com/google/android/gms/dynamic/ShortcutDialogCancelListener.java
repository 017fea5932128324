/*
 * Handles the cancel button of a dialog by dismissing whichever dialog it was attached to.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * Cancel of the shortcut editor's dialogs: closes the dialog.
 */
public final class ShortcutDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * A shared instance: it holds no state, so it can serve every dialog.
     */
    public static final ShortcutDialogCancelListener l = new ShortcutDialogCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Holds no state and ignores which, so any button it is set on, positive, negative or neutral,
 * just closes its dialog.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * A shared instance. Clicking the button only dismisses the dialog.
     */
    public static final DismissDialogListener l = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

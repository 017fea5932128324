/*
 * Holds no state, so the one static instance l can serve every dialog; whichever button it is set
 * on simply dismisses.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * A shared instance: the button only dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener l = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

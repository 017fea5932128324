/*
 * A stateless enum singleton, so the one INSTANCE serves every dialog; which button was pressed is
 * ignored.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * A dialog's Cancel button: cancels the dialog, so its cancel listener runs too.
 */
public enum CancelClickListener implements DialogInterface.OnClickListener {
    INSTANCE;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

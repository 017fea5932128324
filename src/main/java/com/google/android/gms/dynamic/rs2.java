package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * Cancel of the shortcut editor's dialogs: closes the dialog.
 */
public final class rs2 implements DialogInterface.OnClickListener {
    public static final rs2 l = new rs2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

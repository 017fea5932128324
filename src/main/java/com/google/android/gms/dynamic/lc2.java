package com.google.android.gms.dynamic;

import android.content.DialogInterface;

/**
 * A shared instance: the button only dismisses the dialog.
 */
public final class lc2 implements DialogInterface.OnClickListener {
    public static final lc2 l = new lc2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

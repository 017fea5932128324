package com.google.android.gms.dynamic;

import android.content.DialogInterface;

public final class uj2 implements DialogInterface.OnClickListener {
    /**
     * A shared instance. Clicking the button only dismisses the dialog.
     */
    public static final uj2 l = new uj2();

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

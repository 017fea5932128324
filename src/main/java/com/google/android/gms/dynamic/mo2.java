/*
 * Shared dialog button listener that dismisses the dialog whichever button is pressed.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

public final class mo2 implements DialogInterface.OnClickListener {
    /**
     * One stateless instance is reused for every dialog it is attached to.
     */
    public static final mo2 l = new mo2();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = LinkFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}

/*
 * Rating-dialog callback for NoneActivity: saves the dialog's "don't show again" box under
 * NEVER_SHOW_RATTING, then finishes the activity; si2 reuses it as is.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.NoneActivity;

/**
 * Cancel of the rating dialog: closes.
 */
public class nh2 implements sd2.b {
    public final NoneActivity l;

    public nh2(NoneActivity activity) {
        this.l = activity;
    }

    @Override
    public void a(boolean dontShowAgain) {
        l.pref.h("NEVER_SHOW_RATTING", dontShowAgain);
        l.finish();
    }
}

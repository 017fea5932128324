/*
 * Holds dialog parameters as plain public fields for p0.a to read; nothing here acts on them.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * androidx.appcompat.app.AlertController, which is package-private: only its AlertParams (b) is
 * used, as the fields p0.a applies when it builds the dialog.
 */
public final class AlertController {

    /**
     * Callers fill only the fields they need and leave the rest at their defaults: null, zero, and
     * cancelable true.
     */
    public static class b {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Cancelable. */
        public boolean m = true;
        public DialogInterface.OnDismissListener n;
        /** List items and their click listener. */
        public ListAdapter q;
        public DialogInterface.OnClickListener r;
        /** Layout id of the custom view; setView(t) clears it, as callers do. */
        public int s;
        /** Custom view. */
        public View t;
    }
}

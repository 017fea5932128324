/*
 * Title-less Dialog for the rating prompt; the nested a collects its texts and three b callbacks,
 * each given the state of the "don't show again" box, and b in a can hold the built dialog.
 */
package com.google.android.gms.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The rating dialog: a plain dialog without a title, filled by its builder's caller.
 */
public class sd2 extends Dialog {
    public sd2(Context context) {
        super(context);
        // requestWindowFeature must run before any content is set, which the constructor
        // guarantees; a later call throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * A dialog button's callback; the argument is the "don't show again" box.
     */
    public interface b {
        void a(boolean dontShowAgain);
    }

    /**
     * The dialog's parts: a context, b the dialog, c title, d content, e and f the submit and
     * cancel texts, g submit with a high rating, h cancel, i submit with a low rating.
     */
    public static class a {
        public final Context a;
        public sd2 b;
        public CharSequence c;
        public CharSequence d;
        public CharSequence e;
        public CharSequence f;
        public b g;
        public b h;
        public b i;

        public a(Context context) {
            this.a = context;
        }
    }
}

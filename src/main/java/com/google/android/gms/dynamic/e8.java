package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx.core.content.ContextCompat.
 */
public class e8 extends ContextCompat {

    /** ContextCompat's lock, which is private there; vt2 reads it and never uses the value. */
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}

package com.google.android.gms.dynamic;

import androidx.core.view.ViewCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * androidx.core.view.ViewCompat: a_4 stands for its view id counter, which is private there; the
 * code only reads it.
 */
public class xa extends ViewCompat {
    public static final AtomicInteger a_4 = new AtomicInteger(1);
}

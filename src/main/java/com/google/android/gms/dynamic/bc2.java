package com.google.android.gms.dynamic;

/**
 * Ads initialisation done: nothing to do.
 */
public final class bc2 implements z50 {
    public static final bc2 a = new bc2();

    @Override
    public void a(y50 status) {
    }
}

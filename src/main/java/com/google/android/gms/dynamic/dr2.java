package com.google.android.gms.dynamic;

/**
 * Ads initialisation done: nothing to do.
 */
public final class dr2 implements z50 {
    public static final dr2 a = new dr2();

    @Override
    public void a(y50 status) {
    }
}

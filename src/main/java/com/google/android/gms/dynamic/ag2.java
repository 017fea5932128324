package com.google.android.gms.dynamic;

/**
 * Ads initialisation done: nothing to do.
 */
public final class ag2 implements z50 {
    public static final ag2 a = new ag2();

    @Override
    public void a(y50 status) {
    }
}

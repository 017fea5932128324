package com.google.android.gms.dynamic;

/**
 * Ads initialisation done: nothing to do.
 */
public final class us2 implements z50 {
    public static final us2 a = new us2();

    @Override
    public void a(y50 status) {
    }
}

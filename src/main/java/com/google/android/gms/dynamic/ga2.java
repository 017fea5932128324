package com.google.android.gms.dynamic;

/**
 * The calculator settings screen's ads start: it waits for nothing.
 */
public final class ga2 implements z50 {
    public static final ga2 a = new ga2();

    @Override
    public final void a(y50 status) {
    }
}

/*
 * Subclass of yw0 whose two constructors both pass tt0.y() upward.
 */
package com.google.android.gms.dynamic;

public final class st0 extends yw0<tt0, st0> implements fy0 {
    public st0() {
        super(tt0.y());
    }

    public st0(us0 unused) {
        super(tt0.y());
    }
}

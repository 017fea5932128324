/*
 * Records th2 as a suppressed exception on th through the standard addSuppressed.
 */
package com.google.android.gms.dynamic;

public final class rv0 extends mv0 {
    @Override
    public final void a(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}

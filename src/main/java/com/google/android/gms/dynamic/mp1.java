package com.google.android.gms.dynamic;

/**
 * Shared handler whose a method reads fq1.a and does nothing else with the event.
 */
public final class mp1 implements yw1.a {
    public static final mp1 a = new mp1();

    @Override // com.google.android.gms.dynamic.yw1.a
    public final void a(zw1 event) {
        int i = fq1.a;
    }
}

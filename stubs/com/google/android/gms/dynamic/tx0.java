package com.google.android.gms.dynamic;

// Stand-in for LongArrayList of the measurement SDK's protobuf-lite: m = the empty, immutable list.
public final class tx0 extends vv0<Long> implements hx0 {
    public static final tx0 m = new tx0();

    static {
        m.l = false;
    }
}

package com.google.android.gms.dynamic;

// Stand-in for the builder of rt0 of the measurement SDK, which rt0 only creates.
public final class qt0 {
    public qt0(Object unused) {
    }
}

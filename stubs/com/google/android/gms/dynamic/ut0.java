package com.google.android.gms.dynamic;

// Stand-in for the builder of vt0 of the measurement SDK, which vt0 only creates.
public final class ut0 {
    public ut0(tt0 unused) {
    }
}

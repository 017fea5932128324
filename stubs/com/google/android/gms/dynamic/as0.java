package com.google.android.gms.dynamic;

// Stand-in for the builder of bs0 of the measurement SDK, which bs0 only creates.
public final class as0 {
    public as0(Object unused) {
    }
}

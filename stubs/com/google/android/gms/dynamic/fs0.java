package com.google.android.gms.dynamic;

// Stand-in for a generated message of the measurement SDK: C = its default instance.
public final class fs0 {
    public static fs0 C() {
        return new fs0();
    }
}

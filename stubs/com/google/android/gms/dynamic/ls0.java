package com.google.android.gms.dynamic;

// Stand-in for a generated message of the measurement SDK: A = its default instance.
public final class ls0 {
    public static ls0 A() {
        return new ls0();
    }
}

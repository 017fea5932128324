package com.google.android.gms.dynamic;

// Stand-in for a generated message of the measurement SDK: u = its default instance.
public final class xt0 {
    public static xt0 u() {
        return new xt0();
    }
}

package com.google.android.gms.dynamic;

// Stand-in for a generated message of the measurement SDK: y = a new instance for its builder st0.
public final class tt0 {
    public static tt0 y() {
        return new tt0();
    }
}

package com.google.android.gms.dynamic;

// Stand-in for the builder of gt0 of the measurement SDK: f = build.
public abstract class ft0 {
    public abstract gt0 f();
}

package com.google.android.gms.dynamic;

// Stand-in for LazyStringList of the protobuf-lite runtime bundled in the measurement SDK: g = getUnmodifiableView.
public interface px0 {
    px0 g();
}

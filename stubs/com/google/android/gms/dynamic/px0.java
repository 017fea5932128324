package com.google.android.gms.dynamic;

// Stand-in for LazyStringList of the measurement SDK's protobuf-lite: g = getUnmodifiableView.
public interface px0 {
    px0 g();
}

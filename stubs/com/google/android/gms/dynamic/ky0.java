package com.google.android.gms.dynamic;

// Stand-in for PrimitiveNonBoxingCollection of the measurement SDK's protobuf-lite.
public interface ky0 {
}

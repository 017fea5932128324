package com.google.android.gms.dynamic;

// Stand-in for PrimitiveNonBoxingCollection of the protobuf-lite runtime bundled in the measurement SDK.
public interface ky0 {
}

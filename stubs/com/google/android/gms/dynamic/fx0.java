package com.google.android.gms.dynamic;

// Stand-in for Internal.EnumVerifier of the protobuf-lite runtime bundled in the measurement SDK: a = isInRange.
public interface fx0 {
    boolean a(int number);
}

package com.google.android.gms.dynamic;

// Stand-in for Internal.EnumVerifier of the measurement SDK's protobuf-lite: a = isInRange.
public interface fx0 {
    boolean a(int number);
}

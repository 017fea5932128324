package com.google.android.gms.dynamic;

// Stand-in for MessageLiteOrBuilder of the protobuf-lite runtime bundled in the measurement SDK.
public interface fy0 {
}

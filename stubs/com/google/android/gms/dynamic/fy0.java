package com.google.android.gms.dynamic;

// Stand-in for MessageLiteOrBuilder of the measurement SDK's protobuf-lite.
public interface fy0 {
}

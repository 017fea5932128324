package com.google.android.gms.dynamic;

// Stand-in for MessageLite of the measurement SDK's protobuf-lite.
public interface ey0 {
}

package com.google.android.gms.dynamic;

// Stand-in for MessageLite of the protobuf-lite runtime bundled in the measurement SDK.
public interface ey0 {
}

package com.google.android.gms.dynamic;

// Stand-in for FieldSet of the protobuf-lite runtime bundled in the measurement SDK.
public final class tw0 {
}

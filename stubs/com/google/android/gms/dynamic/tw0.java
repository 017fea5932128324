package com.google.android.gms.dynamic;

// Stand-in for FieldSet of the measurement SDK's protobuf-lite.
public final class tw0 {
}

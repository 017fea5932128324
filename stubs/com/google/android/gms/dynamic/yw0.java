package com.google.android.gms.dynamic;

// Stand-in for GeneratedMessageLite.Builder of the measurement SDK's protobuf-lite: m = the
// message being built, n = isBuilt, j = copyOnWrite (nothing builds here, so n stays false).
public class yw0<M, B> {
    public M m;
    public boolean n;

    public yw0(M message) {
        this.m = message;
    }

    public void j() {
    }
}

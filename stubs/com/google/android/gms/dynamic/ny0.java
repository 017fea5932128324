package com.google.android.gms.dynamic;

// Stand-in for RawMessageInfo of the measurement SDK's protobuf-lite: only what the messages use.
public final class ny0 {
    public ny0(Object defaultInstance, String info, Object[] objects) {
    }
}

package com.google.android.gms.dynamic;

// Stand-in for GeneratedMessageLite.ExtendableMessage of the measurement SDK's protobuf-lite:
// zza = its extensions.
public abstract class ax0 implements ey0 {
    public tw0 zza;
}

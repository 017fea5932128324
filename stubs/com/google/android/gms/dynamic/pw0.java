package com.google.android.gms.dynamic;

// Stand-in for ExtensionSchema of the measurement SDK's protobuf-lite: a = hasExtensions,
// b = getExtensions, c = getMutableExtensions.
public abstract class pw0<T> {
    public abstract boolean a(ey0 message);

    public abstract tw0 b(Object message);

    public abstract void c(Object message);
}

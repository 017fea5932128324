package com.google.android.gms.dynamic;

// Stand-in for Play services' ObjectWrapper, which mr0 only creates.
public final class ua0<T> {
    public ua0(T object) {
    }
}

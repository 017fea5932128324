package com.google.android.gms.dynamic;

// Stand-in for Play services' Continuation: a = then.
public interface rf1 {
    Object a(yf1 task);
}

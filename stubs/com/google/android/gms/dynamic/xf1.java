package com.google.android.gms.dynamic;

// Stand-in for Play services' SuccessContinuation: a = then.
public interface xf1 {
    yf1 a(Object result);
}

package com.google.android.gms.dynamic;

// Stand-in for the builder of bu0 of the measurement SDK, which bu0 only creates.
public final class au0 {
}

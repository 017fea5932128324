package com.google.android.gms.dynamic;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for a phenotype flag of the measurement SDK: c = the version of the flag cache.
public abstract class dv0<T> {
    public static final AtomicInteger c = new AtomicInteger();
}

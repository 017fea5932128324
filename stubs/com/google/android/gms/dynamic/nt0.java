package com.google.android.gms.dynamic;

// Stand-in for a scope of the measurement SDK's tag runtime, as mp0 uses it: d = has, g = get.
public interface nt0 {
    boolean d(String name);

    so0 g(String name);
}

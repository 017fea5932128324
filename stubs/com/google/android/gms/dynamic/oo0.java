package com.google.android.gms.dynamic;

// Stand-in for an object with properties in the measurement SDK's tag runtime, as mo0 uses it:
// i = has, l = get, e = put.
public interface oo0 {
    boolean i(String name);

    so0 l(String name);

    void e(String name, so0 value);
}

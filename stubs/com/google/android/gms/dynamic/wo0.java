package com.google.android.gms.dynamic;

// Stand-in for a string value of the measurement SDK's tag runtime, as mo0 uses it.
public final class wo0 implements so0 {
    public final String a;

    public wo0(String value) {
        this.a = value;
    }

    @Override
    public String c() {
        return a;
    }
}

package com.google.android.gms.dynamic;

// Stand-in for the measurement SDK's boolean phenotype flag, which bv0 only creates.
public final class yu0 extends dv0<Boolean> {
    public yu0(bv0 factory, String name, Boolean defaultValue) {
    }
}

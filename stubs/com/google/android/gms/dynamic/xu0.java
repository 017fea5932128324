package com.google.android.gms.dynamic;

// Stand-in for the measurement SDK's long phenotype flag, which bv0 only creates.
public final class xu0 extends dv0<Long> {
    public xu0(bv0 factory, String name, Long defaultValue) {
    }
}

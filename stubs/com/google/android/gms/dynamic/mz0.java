package com.google.android.gms.dynamic;

// Stand-in for UnsafeUtil of the measurement SDK's protobuf-lite: m = getObject and
// e.p = putObject at a field offset. No message here has field offsets, so both throw.
public final class mz0 {
    public static Object m(Object object, long offset) {
        throw new UnsupportedOperationException("No field offsets");
    }

    public static final class e {
        public static void p(Object object, long offset, Object value) {
            throw new UnsupportedOperationException("No field offsets");
        }
    }
}

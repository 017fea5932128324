package com.google.android.gms.dynamic;

// Stand-in for ProtobufArrayList of the measurement SDK's protobuf-lite:
// m = the empty, immutable list.
public final class my0<E> extends vv0<E> implements ix0<E> {
    public static final my0<Object> m = new my0<>();

    static {
        m.l = false;
    }

    @Override
    public boolean zza() {
        return l;
    }

    @Override
    public void a() {
        l = false;
    }

    /**
     * A capacity below the size is accepted here, while protobuf-lite's copy throws
     * IllegalArgumentException.
     */
    @Override
    public ix0<E> k(int capacity) {
        my0<E> copy = new my0<>();
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        return copy;
    }
}

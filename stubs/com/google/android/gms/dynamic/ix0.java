package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for Internal.ProtobufList of the protobuf-lite runtime bundled in the measurement SDK: zza = isModifiable,
// a = makeImmutable, k = mutableCopyWithCapacity.
public interface ix0<E> extends List<E> {
    boolean zza();

    void a();

    ix0<E> k(int capacity);
}

package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for Internal.ProtobufList of the measurement SDK's protobuf-lite: zza = isModifiable,
// a = makeImmutable, k = mutableCopyWithCapacity.
public interface ix0<E> extends List<E> {
    boolean zza();

    void a();

    ix0<E> k(int capacity);
}

package com.google.android.gms.dynamic;

// Stand-in for ListFieldSchema of the measurement SDK's protobuf-lite:
// a = makeImmutableListAt, b = mergeListsAt.
public abstract class sx0 {
    public abstract void a(Object message, long offset);

    public abstract <E> void b(Object message, Object other, long offset);
}

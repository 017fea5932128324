package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for AbstractMessageLite.Builder of the measurement SDK's protobuf-lite: i = addAll.
public final class uv0 {
    /**
     * Null elements are added as is here, while protobuf-lite's addAll throws
     * NullPointerException.
     */
    public static <T> void i(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}

package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for UnmodifiableLazyStringList of the measurement SDK's protobuf-lite.
public interface hz0 extends List<String> {
}

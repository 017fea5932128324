package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for UnmodifiableLazyStringList of the protobuf-lite runtime bundled in the measurement SDK.
public interface hz0 extends List<String> {
}

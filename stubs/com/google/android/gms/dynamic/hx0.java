package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for Internal.LongList of the protobuf-lite runtime bundled in the measurement SDK.
public interface hx0 extends List<Long> {
}

package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for Internal.LongList of the measurement SDK's protobuf-lite.
public interface hx0 extends List<Long> {
}

package com.google.android.gms.dynamic;

import java.util.ArrayList;

// Stand-in for LazyStringArrayList of the protobuf-lite runtime bundled in the measurement SDK.
public class ox0 extends ArrayList<String> {
    public ox0(int capacity) {
        super(capacity);
    }
}

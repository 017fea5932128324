package com.google.android.gms.dynamic;

import java.util.ArrayList;

// Stand-in for LazyStringArrayList of the measurement SDK's protobuf-lite.
public class ox0 extends ArrayList<String> {
    public ox0(int capacity) {
        super(capacity);
    }
}

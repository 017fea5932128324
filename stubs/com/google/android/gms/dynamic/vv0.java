package com.google.android.gms.dynamic;

import java.util.ArrayList;

// Stand-in for AbstractProtobufList of the protobuf-lite runtime bundled in the measurement SDK: l = isMutable.
public class vv0<E> extends ArrayList<E> {
    public boolean l = true;
}

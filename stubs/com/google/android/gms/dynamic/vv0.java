package com.google.android.gms.dynamic;

import java.util.ArrayList;

// Stand-in for AbstractProtobufList of the measurement SDK's protobuf-lite: l = isMutable.
public class vv0<E> extends ArrayList<E> {
    /**
     * Nothing reads l before a change, so unlike protobuf-lite an immutable list here never throws
     * on change.
     */
    public boolean l = true;
}

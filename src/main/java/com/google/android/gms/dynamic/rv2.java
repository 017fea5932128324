package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

public final class rv2 implements hv2.c {
    public final RecordEdgeView recordEdgeView;

    public rv2(RecordEdgeView recordEdgeView) {
        this.recordEdgeView = recordEdgeView;
    }
}

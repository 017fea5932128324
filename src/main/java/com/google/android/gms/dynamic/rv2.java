package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

public final class rv2 implements hv2.c {
    public final RecordEdgeView recordEdgeView;

    public rv2(RecordEdgeView recordEdgeView) {
        this.recordEdgeView = recordEdgeView;
    }

    /**
     * Pulses the record button with the loudness of each recorded chunk.
     */
    @Override
    public final void a(hv2.d chunk) {
        recordEdgeView.scaleRecordButton(chunk.b());
    }
}

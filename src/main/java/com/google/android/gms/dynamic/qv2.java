/*
 * Runnable bound to one record edge view; each run calls scaleRecordButton(0.0f) on it, so the
 * call can be posted or scheduled for later.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

public final class qv2 implements Runnable {

    public final RecordEdgeView l;

    public qv2(RecordEdgeView recordEdgeView) {
        this.l = recordEdgeView;
    }

    @Override
    public final void run() {
        RecordEdgeView recordEdgeView = this.l;
        recordEdgeView.scaleRecordButton(0.0f);
    }
}

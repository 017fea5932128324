package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

/**
 * Stores the recording just stopped as a row of the panel's edge (run off the main thread).
 */
public final class ov2 implements Runnable {
    public final RecordEdgeView a;

    public ov2(RecordEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        a.database.b.t().a(a.getRecordingItem());
    }
}

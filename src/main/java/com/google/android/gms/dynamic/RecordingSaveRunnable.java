/*
 * Builds the recording item from the view and inserts it through the view's database reference; a
 * database error is thrown out of run() on whichever thread runs it.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

/**
 * Stores the recording just stopped as a row of the panel's edge (run off the main thread).
 */
public final class RecordingSaveRunnable implements Runnable {
    public final RecordEdgeView a;

    public RecordingSaveRunnable(RecordEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        a.database.b.t().a(a.getRecordingItem());
    }
}

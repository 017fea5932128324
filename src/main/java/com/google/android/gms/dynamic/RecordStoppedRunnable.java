/*
 * Resets the record button with scaleRecordButton(0) and shows record_saved with the name of the
 * static currentFile. It must run after currentFile points at the finished file, on a thread that
 * can show toasts.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;
import com.tools.reborn.edgescreen.R;

/**
 * After a stop: the record button back to its size, and the name of the file it went to.
 */
public final class RecordStoppedRunnable implements Runnable {
    public final RecordEdgeView a;

    public RecordStoppedRunnable(RecordEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        a.scaleRecordButton(0);
        Toast.makeText(a.context, a.context.getString(R.string.record_saved, RecordEdgeView.currentFile.getName()),
                Toast.LENGTH_SHORT).show();
    }
}

/*
 * Acts only when the time bar is let go: progress changes while dragging and the start of a touch
 * do nothing, so the session seeks once per drag.
 */
package com.google.android.gms.dynamic;

import android.widget.SeekBar;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

/**
 * The music panel's time bar: letting go of it seeks the active session there (the bar counts
 * seconds).
 */
public final class MusicTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicEdgeView a;

    public MusicTimeSeekListener(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no active controller there is nothing to seek, and the bar stays where it was left.
        if (a.activeController != null) {
            // Progress is in seconds and seekTo takes milliseconds, so 95 becomes 95000; the long
            // literal keeps large values from overflowing int.
            a.activeController.getTransportControls().seekTo(seekBar.getProgress() * 1000L);
        }
    }
}

/*
 * Reposts itself on the fragment's handler every 100 ms. Each pass sets the bar's maximum to the
 * track length and its progress to the current position, both in ms.
 */
package com.google.android.gms.dynamic;

import android.media.MediaPlayer;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordFragment;

/**
 * Moves the progress of the row playing with the fragment's MediaPlayer, every 100 ms while it
 * plays and stays the selected row.
 */
public final class PlaybackProgressRunnable implements Runnable {
    public final VoiceRecordFragment a;
    public final int b;

    public PlaybackProgressRunnable(VoiceRecordFragment fragment, int position) {
        this.a = fragment;
        this.b = position;
    }

    @Override
    public void run() {
        MediaPlayer player = a.mediaPlayer;
        // b is the row this loop was started for; when another row is selected, the holder is gone
        // or playback stops, this copy stops instead of driving the wrong row.
        if (a.selectedPosition != b || a.selectedHolder == null || !player.isPlaying()) {
            return;
        }
        a.selectedHolder.w.setMax(player.getDuration());
        a.selectedHolder.w.setProgress(player.getCurrentPosition());
        a.handler.postDelayed(this, 100);
    }
}

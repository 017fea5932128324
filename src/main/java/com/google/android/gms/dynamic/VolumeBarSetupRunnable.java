/*
 * Copies the music stream's maximum and current volume into the seek bar, then installs a listener
 * that writes the bar's value back, so the bar starts in step with the stream and then drives it.
 */
package com.google.android.gms.dynamic;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

/**
 * Sets the music panel's volume bar to the music stream and makes dragging it set the volume.
 */
public final class VolumeBarSetupRunnable implements Runnable {
    public final MusicEdgeView a;

    public VolumeBarSetupRunnable(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        AudioManager audio = a.audioManager;
        // The maximum is set first, so setProgress is not clamped by an older, smaller maximum.
        a.volumeSeekBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        a.volumeSeekBar.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made from code are ignored, so only the user's drags set the volume.
                if (fromUser) {
                    // Flags 0 sets the volume without showing the system volume panel or playing a
                    // sound.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}

package com.google.android.gms.dynamic;

import android.media.AudioRecord;

/**
 * Stand-in for omrecorder's PullableSource (the recorder library is not served here): where a
 * transport pulls PCM from.
 */
public interface iv2 {
    /**
     * PullableSource.Base: the microphone in the format a. While e is on a transport keeps
     * pulling; a pause turns it off and a stop turns it off for good.
     */
    final class a implements iv2 {
        public final gv2.a a;
        /** Bytes read at a time. */
        public final int b;
        public volatile boolean e = true;

        public a(gv2.a config) {
            this.a = config;
            this.b = Math.max(AudioRecord.getMinBufferSize(config.d, config.c, config.b), 4096);
        }

        /** A new microphone, already recording. */
        public AudioRecord c() {
            AudioRecord record = new AudioRecord(a.a, a.d, a.c, a.b, b);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("The microphone could not be opened");
            }
            record.startRecording();
            return record;
        }
    }
}

package com.google.android.gms.dynamic;

/**
 * Stand-in for omrecorder's AudioRecordConfig (the recorder library is not served here): the
 * format the microphone records in.
 */
public interface gv2 {
    /** AudioRecordConfig.Default: a audio source, b encoding, c channel mask, d sample rate. */
    final class a implements gv2 {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public a(int source, int encoding, int channelMask, int sampleRate) {
            this.a = source;
            this.b = encoding;
            this.c = channelMask;
            this.d = sampleRate;
        }
    }
}

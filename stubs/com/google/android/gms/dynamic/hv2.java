package com.google.android.gms.dynamic;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Stand-in for omrecorder's PullTransport (the recorder library is not served here): moves a
 * source's PCM into a stream.
 */
public interface hv2 {
    /** Pulls into out until the source is turned off. */
    void a(OutputStream out) throws IOException;

    /** AbstractPullTransport: a the source, b the listener of each chunk. */
    abstract class a implements hv2 {
        public final iv2.a a;
        public final c b;
        public final Handler c = new Handler(Looper.getMainLooper());

        public a(iv2.a source, c listener) {
            this.a = source;
            this.b = listener;
        }
    }

    /**
     * PullTransport.Default: records while the source is on, writes each chunk and hands it to
     * the listener on the main thread.
     */
    final class b extends a {
        public b(iv2.a source, c listener) {
            super(source, listener);
        }

        @Override
        public void a(OutputStream out) throws IOException {
            if (!a.e) {
                return;
            }
            AudioRecord record = a.c();
            byte[] buffer = new byte[a.b];
            try {
                while (a.e) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        final d chunk = new d(Arrays.copyOf(buffer, read));
                        c.post(() -> b.a(chunk));
                    }
                }
            } finally {
                record.stop();
                record.release();
            }
        }
    }

    /** OnAudioChunkPulledListener. */
    interface c {
        void a(d chunk);
    }

    /** AudioChunk: a the 16-bit little-endian samples as read. */
    final class d {
        public final byte[] a;

        public d(byte[] data) {
            this.a = data;
        }

        /** The loudest sample, from 0 (silence) to 1 (full scale). */
        public float b() {
            int peak = 0;
            for (int i = 0; i + 1 < a.length; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((a[i] & 0xFF) | (a[i + 1] << 8))));
            }
            return peak / 32768f;
        }
    }
}

package com.google.android.gms.dynamic;

import android.media.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for omrecorder's Wav (the recorder library is not served here): records PCM into a
 * WAV file, leaving room for the header at the start and writing it on stop.
 */
public final class mv2 extends ev2 {
    public static final int HEADER = 44;

    public mv2(hv2 transport, File file) {
        super(transport, file);
    }

    @Override
    public void f() throws IOException {
        if (b.length() == 0) {
            d.write(new byte[HEADER]);
        }
    }

    @Override
    public void a() throws IOException {
        gv2.a config = ((hv2.a) a).a.a;
        ((hv2.a) a).a.e = false;
        c.shutdown();
        try {
            c.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        d.flush();
        d.close();
        int channels = config.c == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = config.b == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        try (RandomAccessFile file = new RandomAccessFile(b, "rw")) {
            long data = Math.max(0, file.length() - HEADER);
            int byteRate = config.d * channels * bits / 8;
            file.seek(0);
            file.writeBytes("RIFF");
            file.writeInt(Integer.reverseBytes((int) (data + 36)));
            file.writeBytes("WAVEfmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) channels));
            file.writeInt(Integer.reverseBytes(config.d));
            file.writeInt(Integer.reverseBytes(byteRate));
            file.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
            file.writeShort(Short.reverseBytes((short) bits));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes((int) data));
        }
    }
}

package com.google.android.gms.dynamic;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for omrecorder's AbstractRecorder (the recorder library is not served here): a the
 * transport, b the file, c the thread that records, d the file's stream (the caller opens it), e
 * the task that pulls into d (submitted to start and to resume).
 */
public abstract class ev2 implements jv2 {
    public final hv2 a;
    public final File b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public OutputStream d;
    public final Runnable e;

    public ev2(hv2 transport, File file) {
        this.a = transport;
        this.b = file;
        this.e = () -> {
            try {
                f();
                transport.a(d);
            } catch (Exception error) {
                error.printStackTrace();
            }
        };
    }

    /** Runs on the recording thread before each pull. */
    public void f() throws IOException {
    }
}

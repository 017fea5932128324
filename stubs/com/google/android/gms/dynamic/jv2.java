package com.google.android.gms.dynamic;

import java.io.IOException;

/**
 * Stand-in for omrecorder's Recorder (the recorder library is not served here).
 */
public interface jv2 {
    /** Stops recording and finishes the file. */
    void a() throws IOException;
}

package com.google.android.gms.dynamic;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for Firebase Crashlytics' QueueFile, as bt1 uses it.
public class at1 {
    // QueueFile.ElementReader: a = read.
    public interface d {
        void a(InputStream in, int length) throws IOException;
    }
}

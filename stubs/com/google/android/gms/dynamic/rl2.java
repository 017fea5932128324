package com.google.android.gms.dynamic;

// Stand-in for a listener of an unidentified unserved library (mo hands it a result): only what mo uses.
public interface rl2 {
    void a(Object result);
}

package com.google.android.gms.dynamic;

// Stand-in for a listener of an unidentified, unserved library, to which mo hands a result.
public interface rl2 {
    void a(Object result);
}

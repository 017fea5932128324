package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' crash-handling task, as vr1 uses it: p = its controller.
public class wr1 {
    public as1 p;
}

package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' QueueFileLogStore: c = writeToLog (nothing is written here).
public class ct1 {
    public void c(long timestamp, String message) {
    }
}

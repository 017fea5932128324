package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy: a = getTrimmedStackTrace.
public interface tv1 {
    StackTraceElement[] a(StackTraceElement[] stackTrace);
}

package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId: a = report, b = sessionId.
public abstract class is1 {
    public abstract du1 a();

    public abstract String b();
}

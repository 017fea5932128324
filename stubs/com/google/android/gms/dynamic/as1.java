package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

// Stand-in for Firebase Crashlytics' CrashlyticsController, as bs1 and vr1 use it: o = the
// uncaught-exception handler, j.d = the current log, n = the report sender, b = log the app
// exception events. Nothing is logged or sent here.
public class as1 {
    public js1 o;
    public final a j = new a();
    public final b n = new b();

    public static yf1 b(as1 controller) {
        return new yf1(null, null);
    }

    // Crashlytics' LogFileManager.
    public static class a {
        public final ct1 d = new ct1();
    }

    // Crashlytics' SessionReportingCoordinator: h = sendReports.
    public static class b {
        public yf1 h(Executor executor) {
            return new yf1(null, null);
        }
    }
}

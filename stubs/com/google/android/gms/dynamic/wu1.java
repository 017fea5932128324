package com.google.android.gms.dynamic;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for Firebase Crashlytics' CrashlyticsReportPersistence: a = its charset.
public class wu1 {
    public static final Charset a = StandardCharsets.UTF_8;
}

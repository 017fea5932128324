package com.google.android.gms.dynamic;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for Firebase Crashlytics' uncaught-exception handler: d = isHandlingException.
public class js1 {
    public final AtomicBoolean d = new AtomicBoolean();
}

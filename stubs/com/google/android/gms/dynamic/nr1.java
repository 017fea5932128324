package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' BackgroundPriorityRunnable: a = onRun.
public abstract class nr1 implements Runnable {
    public abstract void a();

    @Override
    public final void run() {
        a();
    }
}

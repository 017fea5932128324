package com.google.android.gms.dynamic;

// Stand-in for the measurement SDK's task runnable: m = when it was made, a = the task.
public abstract class jr0 implements Runnable {
    public final long m = System.currentTimeMillis();

    public jr0(Object sdk, boolean reportErrors) {
    }

    public abstract void a();

    @Override
    public void run() {
        a();
    }
}

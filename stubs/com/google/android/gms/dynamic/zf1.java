package com.google.android.gms.dynamic;

// Stand-in for Play services' TaskCompletionSource: b = setResult, a = setException (no task
// waits on it here).
public class zf1 {
    /**
     * Both methods here do nothing, while Play services' TaskCompletionSource completes its task
     * with the given result or exception.
     */
    public void b(Object result) {
    }

    public void a(Exception exception) {
    }
}

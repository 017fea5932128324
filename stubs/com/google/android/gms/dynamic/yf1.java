package com.google.android.gms.dynamic;

// Stand-in for Play services' Task, always complete: l = isSuccessful, i = getResult,
// h = getException.
public class yf1 {
    public final Object a;
    public final Exception b;

    public yf1(Object result, Exception exception) {
        this.a = result;
        this.b = exception;
    }

    public boolean l() {
        return b == null;
    }

    /**
     * Returns a even when b holds an exception, while Play services' getResult throws on a failed
     * task.
     */
    public Object i() {
        return a;
    }

    public Exception h() {
        return b;
    }
}

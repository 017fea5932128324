/*
 * Runnable that calls l.a with io.m when run.
 */
package com.google.android.gms.dynamic;

public final class mo implements Runnable {
    public final rl2 l;

    public mo(rl2 target) {
        this.l = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.l.a(io.m);
    }
}

package com.google.android.gms.dynamic;

// Stand-in for the desugaring runtime's strategy bundled in Play services: a = addSuppressed.
public abstract class mv0 {
    public abstract void a(Throwable throwable, Throwable suppressed);
}

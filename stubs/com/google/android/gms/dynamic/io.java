package com.google.android.gms.dynamic;

// Stand-in for the result constants of the unidentified library of rl2: only what mo uses.
public final class io {
    public static final Object m = new Object();
}

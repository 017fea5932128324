package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' ImmutableList, which rt1 only holds.
public final class eu1<E> {
}

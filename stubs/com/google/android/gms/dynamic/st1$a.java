package com.google.android.gms.dynamic;

// Stand-in for the marker class of Firebase Crashlytics' AutoValue Signal, which st1's
// constructor takes and ignores.
public final class st1$a {
}

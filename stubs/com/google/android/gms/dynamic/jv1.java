package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' Settings, which vr1 only receives.
public class jv1 {
}

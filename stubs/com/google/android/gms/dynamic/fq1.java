package com.google.android.gms.dynamic;

// Stand-in for a Firebase Crashlytics class whose static a mp1 reads.
public class fq1 {
    public static int a;
}

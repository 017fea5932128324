package com.google.android.gms.dynamic;

// Stand-in for Firebase's DefaultHeartBeatController, whose static a rw1 reads.
public class uw1 {
    public static int a;
}

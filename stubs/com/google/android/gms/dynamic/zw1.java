package com.google.android.gms.dynamic;

// Stand-in for Firebase components' Provider, which mp1 only receives.
public interface zw1 {
}

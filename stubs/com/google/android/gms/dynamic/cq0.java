package com.google.android.gms.dynamic;

// Stand-in for the measurement SDK's loaded service interface, as mr0 uses it.
public interface cq0 {
    void onActivityStarted(ua0<?> activity, long timestamp);
}

package com.google.android.gms.dynamic;

// Stand-in for Firebase components' Deferred, as mp1 uses it.
public interface yw1 {
    // Deferred.DeferredHandler: a = handle.
    interface a {
        void a(zw1 provider);
    }
}

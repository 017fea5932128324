package com.google.android.gms.dynamic;

// Stand-in for Firebase components' EventHandler, which qw1 only names.
public interface ow1<T> {
}

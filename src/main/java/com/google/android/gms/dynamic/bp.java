package com.google.android.gms.dynamic;

// Stands in for Glide's Priority, which the fetchers only receive.
public final class bp {
}

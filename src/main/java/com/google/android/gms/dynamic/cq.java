package com.google.android.gms.dynamic;

// Stands in for Glide's Options (final there), which the model loaders only pass on.
public final class cq {
}

/*
 * Source of a loaded resource, with LOCAL as its only value.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's DataSource, as bt and vt use it.
public enum pp {
    LOCAL
}

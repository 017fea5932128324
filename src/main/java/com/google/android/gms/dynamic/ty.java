/*
 * Key object made from any value, as the load data nt.a takes.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's ObjectKey (final there), as bt and vt use it.
public final class ty {
    public ty(Object object) {
    }
}

/*
 * Factory contract whose b builds an nt loader from an rt factory.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's ModelLoaderFactory (b = build), as bt, st and vt use it.
public interface ot<Model, Data> {
    nt<Model, Data> b(rt factory);
}

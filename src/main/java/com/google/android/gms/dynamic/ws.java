/*
 * Empty interface holding an empty nested interface a; neither declares any methods.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's MemoryCache and its ResourceRemovedListener (a), as vs uses them.
public interface ws {
    interface a {
    }
}

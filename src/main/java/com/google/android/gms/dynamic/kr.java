/*
 * Implements ws.a and exposes a settable f_2 callback that takes a vr and a force-next-frame flag.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's Engine and its ResourceRecycler (f_2; package-private there), as vs uses
// them.
public class kr implements ws.a {
    public b f_2;

    public interface b {
        void a(vr resource, boolean forceNextFrame);
    }
}

/*
 * Abstract decoder whose a reads a yu.b source at a target width, height and options and returns a
 * vr, throwing IOException when reading fails.
 */
package com.google.android.gms.dynamic;

import java.io.IOException;

// Stands in for Glide's Downsampler (l = parsers, k = byte array pool, f = the empty callback,
// a = decode; package-private there), as bv uses it.
public abstract class su {
    public static Object f;
    public Object l;
    public Object k;

    public abstract vr a(yu.b reader, int width, int height, cq options, Object callback)
            throws IOException;
}

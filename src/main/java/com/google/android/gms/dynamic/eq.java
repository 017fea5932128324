/*
 * Declares a decoder's two calls. One checks a source and options; the other decodes a source to a
 * vr at a given width and height and may throw IOException.
 */
package com.google.android.gms.dynamic;

import java.io.IOException;

// Stands in for Glide's ResourceDecoder (b = handles, a = decode), as bv uses it.
public interface eq {
    boolean b(Object source, cq options);

    vr a(Object source, int width, int height, cq options) throws IOException;
}

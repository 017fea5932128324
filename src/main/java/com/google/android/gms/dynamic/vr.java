/*
 * Resource subtype whose default b returns getSize(), so both calls report the same size.
 */
package com.google.android.gms.dynamic;

import com.bumptech.glide.load.engine.Resource;

// com.bumptech.glide.load.engine.Resource: b = getSize.
public interface vr extends Resource {
    default int b() {
        return getSize();
    }
}

package com.google.android.gms.dynamic;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * com.bumptech.glide.load.engine.DiskCacheStrategy: held; a = ALL.
 */
public final class xn {
    public static final xn a = new xn(DiskCacheStrategy.ALL);
    public final DiskCacheStrategy b;

    public xn(DiskCacheStrategy strategy) {
        this.b = strategy;
    }
}

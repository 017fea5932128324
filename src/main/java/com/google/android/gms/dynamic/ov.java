package com.google.android.gms.dynamic;

import com.bumptech.glide.request.RequestOptions;

/**
 * com.bumptech.glide.request.RequestOptions: b = override(size).
 */
public class ov extends RequestOptions {
    public RequestOptions b(int size) {
        return override(size);
    }
}

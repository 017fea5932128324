package com.google.android.gms.dynamic;

import com.bumptech.glide.load.Key;

// com.bumptech.glide.load.Key.
public interface zp extends Key {
}

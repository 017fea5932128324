package com.google.android.gms.dynamic;

import io.reactivex.Single;

/**
 * io.reactivex.internal.operators.single.SingleJust (Single.just).
 */
public class j33<T> extends q03<T> {
    public j33(T value) {
        super(Single.just(value));
    }
}

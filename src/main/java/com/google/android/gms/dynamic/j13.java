package com.google.android.gms.dynamic;

import io.reactivex.functions.Function;

/**
 * io.reactivex.functions.Function: a = apply.
 */
public interface j13<T, R> extends Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}

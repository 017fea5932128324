package com.google.android.gms.dynamic;

import io.reactivex.functions.Consumer;

/**
 * io.reactivex.functions.Consumer: d = accept.
 */
public interface i13<T> extends Consumer<T> {
    void d(T t);

    @Override
    default void accept(T t) {
        d(t);
    }
}

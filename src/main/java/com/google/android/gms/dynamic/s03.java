package com.google.android.gms.dynamic;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * io.reactivex.SingleObserver: b = onError, c = onSubscribe, d = onSuccess.
 */
public interface s03<T> extends SingleObserver<T> {
    void b(Throwable th);

    void c(z03 disposable);

    void d(T t);

    @Override
    default void onSubscribe(Disposable d) {
        c(new z03(d));
    }

    @Override
    default void onSuccess(T t) {
        d(t);
    }

    @Override
    default void onError(Throwable e) {
        b(e);
    }
}

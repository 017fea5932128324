package com.google.android.gms.dynamic;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * io.reactivex.CompletableObserver: a = onComplete, b = onError, c = onSubscribe.
 */
public interface f03 extends CompletableObserver {
    void a();

    void b(Throwable th);

    void c(z03 disposable);

    @Override
    default void onSubscribe(Disposable d) {
        c(new z03(d));
    }

    @Override
    default void onComplete() {
        a();
    }

    @Override
    default void onError(Throwable e) {
        b(e);
    }
}

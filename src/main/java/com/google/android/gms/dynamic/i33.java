package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * io.reactivex.internal.operators.single.SingleFromCallable (Single.fromCallable).
 */
public class i33<T> extends q03<T> {
    public i33(Callable<? extends T> callable) {
        super(Single.<T>fromCallable(callable));
    }
}

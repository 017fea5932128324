package com.google.android.gms.dynamic;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * io.reactivex.internal.operators.single.SingleDoOnError (Single.doOnError).
 */
public class g33<T> extends q03<T> {
    public g33(Single<T> source, Consumer<? super Throwable> onError) {
        super(source.doOnError(onError));
    }
}

package com.google.android.gms.dynamic;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * io.reactivex.internal.operators.single.SingleMap (Single.map).
 */
public class k33<T, R> extends q03<R> {
    public k33(Single<T> source, Function<? super T, ? extends R> mapper) {
        super(source.map(mapper));
    }
}

package com.google.android.gms.dynamic;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * io.reactivex.internal.operators.flowable.FlowableMap (Flowable.map).
 */
public class p23<T, R> extends l23<R> {
    public p23(Flowable<T> source, Function<? super T, ? extends R> mapper) {
        super(source.map(mapper));
    }
}

package com.google.android.gms.dynamic;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * io.reactivex.internal.operators.observable.ObservableMap (Observable.map).
 */
public class x23<T, R> extends y23<R> {
    public x23(Observable<T> source, Function<? super T, ? extends R> mapper) {
        super(source.map(mapper));
    }
}

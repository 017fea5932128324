package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

/**
 * io.reactivex.Completable (Completable.fromCallable and its chain): f = subscribeOn,
 * b = observeOn, d = subscribe.
 */
public class c23 extends Completable {
    public final Completable a;

    public c23(Callable<?> callable) {
        this(Completable.fromCallable(callable));
    }

    public c23(Completable source) {
        this.a = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        a.subscribe(observer);
    }

    public c23 f(Scheduler scheduler) {
        return new c23(subscribeOn(scheduler));
    }

    public c23 b(Scheduler scheduler) {
        return new c23(observeOn(scheduler));
    }

    public void d(CompletableObserver observer) {
        subscribe(observer);
    }
}

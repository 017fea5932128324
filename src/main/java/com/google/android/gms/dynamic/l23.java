package com.google.android.gms.dynamic;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * io.reactivex.Flowable (Flowable.fromCallable and its chain): f = subscribeOn, b = observeOn,
 * c = subscribe(onNext, onError, onComplete, onSubscribe).
 */
public class l23<T> extends Flowable<T> {
    public final Publisher<T> a;

    public l23(Callable<? extends T> callable) {
        this(Flowable.<T>fromCallable(callable));
    }

    public l23(Publisher<T> source) {
        this.a = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        a.subscribe(subscriber);
    }

    public l23<T> f(Scheduler scheduler) {
        return new l23<>(subscribeOn(scheduler));
    }

    public l23<T> b(Scheduler scheduler) {
        return new l23<>(observeOn(scheduler));
    }

    public Disposable c(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                        Consumer<? super Subscription> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }
}

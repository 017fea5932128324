package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * io.reactivex.Observable (Observable.fromCallable and its chain): h = subscribeOn,
 * e = observeOn, b = doOnNext, c = doOnError, f = subscribe().
 */
public class y23<T> extends Observable<T> {
    public final ObservableSource<T> a;

    public y23(Callable<? extends T> callable) {
        this(Observable.<T>fromCallable(callable));
    }

    public y23(ObservableSource<T> source) {
        this.a = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        a.subscribe(observer);
    }

    public y23<T> h(Scheduler scheduler) {
        return new y23<>(subscribeOn(scheduler));
    }

    public y23<T> e(Scheduler scheduler) {
        return new y23<>(observeOn(scheduler));
    }

    public y23<T> b(Consumer<? super T> onNext) {
        return new y23<>(doOnNext(onNext));
    }

    public y23<T> c(Consumer<? super Throwable> onError) {
        return new y23<>(doOnError(onError));
    }

    public Disposable f() {
        return subscribe();
    }
}

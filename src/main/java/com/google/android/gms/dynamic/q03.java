package com.google.android.gms.dynamic;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * io.reactivex.Single: a = subscribe(observer), b = delay, c = observeOn, d = onErrorResumeNext,
 * e = subscribe(onSuccess, onError), g = subscribeOn.
 */
public class q03<T> extends Single<T> {
    public final SingleSource<T> f;

    public q03(SingleSource<T> source) {
        this.f = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        f.subscribe(observer);
    }

    public void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    public q03<T> b(long time, TimeUnit unit) {
        return new q03<>(delay(time, unit));
    }

    public q03<T> c(Scheduler scheduler) {
        return new q03<>(observeOn(scheduler));
    }

    public q03<T> d(Function<? super Throwable, ? extends SingleSource<? extends T>> resume) {
        return new q03<>(onErrorResumeNext(resume));
    }

    public Disposable e(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    public q03<T> g(Scheduler scheduler) {
        return new q03<>(subscribeOn(scheduler));
    }
}

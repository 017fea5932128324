package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

/**
 * io.reactivex.internal.functions.Functions: b = EMPTY_ACTION, the field d = ON_ERROR_MISSING,
 * the class d = JustValue.
 */
public final class q13 {
    public static final Action b = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> d = Functions.ON_ERROR_MISSING;

    public static final class d<T, U> implements Callable<U>, Function<T, U> {
        public final U a;

        public d(U value) {
            this.a = value;
        }

        @Override
        public U call() {
            return a;
        }

        @Override
        public U apply(T t) {
            return a;
        }
    }
}

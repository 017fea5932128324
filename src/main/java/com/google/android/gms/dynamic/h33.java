package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * io.reactivex.internal.operators.single.SingleError (Single.error(Callable)).
 */
public class h33<T> extends q03<T> {
    public h33(Callable<? extends Throwable> errorSupplier) {
        super(Single.<T>error(errorSupplier));
    }
}

package com.google.android.gms.dynamic;

import io.reactivex.disposables.Disposable;

/**
 * io.reactivex.disposables.Disposable: holds one and forwards to it; f() disposes.
 */
public class z03 implements Disposable {
    public final Disposable a;

    public z03(Disposable disposable) {
        this.a = disposable;
    }

    public void f() {
        dispose();
    }

    @Override
    public void dispose() {
        a.dispose();
    }

    @Override
    public boolean isDisposed() {
        return a.isDisposed();
    }
}

package com.google.android.gms.dynamic;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * io.reactivex.disposables.CompositeDisposable (final): holds one and forwards to it.
 */
public final class y03 {
    public final CompositeDisposable a = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return a.add(disposable);
    }

    public void f() {
        a.dispose();
    }
}

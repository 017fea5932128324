package com.google.android.gms.dynamic;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * io.reactivex.schedulers.Schedulers: c = io().
 */
public final class r43 {
    public static final Scheduler c = Schedulers.io();
}

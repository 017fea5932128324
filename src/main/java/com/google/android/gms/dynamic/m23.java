package com.google.android.gms.dynamic;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax: requests all.
 */
public enum m23 implements Consumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}

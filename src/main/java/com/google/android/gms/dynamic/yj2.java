package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed load of the edge list.
 */
public final class yj2 implements Consumer<Throwable> {
    public final EdgeManagerActivity a;

    public yj2(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Throwable e) {
        e.printStackTrace();
    }
}

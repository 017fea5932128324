/*
 * Error consumer for the edge list load; it reports the error and does nothing else.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed load of the edge list.
 */
public final class EdgeLoadErrorHandler implements Consumer<Throwable> {
    public final EdgeManagerActivity a;

    public EdgeLoadErrorHandler(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Throwable e) {
        // Only prints the trace; the screen stays as it is, with no retry or message.
        e.printStackTrace();
    }
}

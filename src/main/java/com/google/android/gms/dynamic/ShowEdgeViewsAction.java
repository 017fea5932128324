/*
 * Only clears the service's pending flag; any code that checks that flag treats it as clear from
 * then on.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * Runs once the edge has slid in: the strip may report the next swipe.
 */
public final class ShowEdgeViewsAction implements Runnable {
    public final EdgeScreenService l;

    public ShowEdgeViewsAction(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void run() {
        l.pending = false;
    }
}

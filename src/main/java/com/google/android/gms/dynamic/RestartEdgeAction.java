/*
 * A Runnable that calls showEdgeViews on the service it holds. Whoever posts it decides when that
 * happens.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * Second half of restartEdge: shows the edge again once it is hidden.
 */
public final class RestartEdgeAction implements Runnable {
    public final EdgeScreenService l;

    public RestartEdgeAction(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void run() {
        l.showEdgeViews();
    }
}

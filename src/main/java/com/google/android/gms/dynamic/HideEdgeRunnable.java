/*
 * Holds the service and calls hideLightingView on it when run, on whichever thread it is posted
 * to.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * End of the edge lighting's time: removes it.
 */
public final class HideEdgeRunnable implements Runnable {
    public final EdgeScreenService l;

    public HideEdgeRunnable(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void run() {
        // The service performs the removal itself.
        l.hideLightingView();
    }
}

/*
 * Adds no behaviour of its own: it builds a BackgroundSubscriber for the given service, and that
 * class does all the work.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * A loaded background image, handled as BackgroundSubscriber does.
 */
public final class ErrorHandler extends BackgroundSubscriber {
    public ErrorHandler(EdgeScreenService service) {
        super(service);
    }
}

/*
 * Adds nothing to BackgroundSubscriber: the constructor forwards the service, and all behaviour
 * comes from the parent.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * A loaded background image, handled as BackgroundSubscriber does.
 */
public final class DefaultLoadErrorAction extends BackgroundSubscriber {
    public DefaultLoadErrorAction(EdgeScreenService service) {
        super(service);
    }
}

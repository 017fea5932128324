/*
 * A distinct type with no code of its own; every call runs ShowBackgroundAction's logic on the
 * service given.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * End of a background load, handled as ShowBackgroundAction does.
 */
public final class BackgroundFailAction extends ShowBackgroundAction {
    public BackgroundFailAction(EdgeScreenService service) {
        super(service);
    }
}

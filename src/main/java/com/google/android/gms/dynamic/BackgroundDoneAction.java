/*
 * Adds nothing of its own. The service goes up to ShowBackgroundAction, whose behaviour it takes
 * over whole.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * End of a background load, handled as ShowBackgroundAction does.
 */
public final class BackgroundDoneAction extends ShowBackgroundAction {
    public BackgroundDoneAction(EdgeScreenService service) {
        super(service);
    }
}

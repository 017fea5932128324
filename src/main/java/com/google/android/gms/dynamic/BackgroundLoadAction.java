/*
 * Declares only a constructor, so accept is BackgroundSubscriber's and puts the bitmap into
 * backgroundView.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * A loaded background image, handled as BackgroundSubscriber does.
 */
public final class BackgroundLoadAction extends BackgroundSubscriber {
    public BackgroundLoadAction(EdgeScreenService service) {
        super(service);
    }
}

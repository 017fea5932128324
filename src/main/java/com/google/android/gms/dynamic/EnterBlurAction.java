/*
 * A subclass of ExitBlurAction that adds nothing, so it runs exactly its parent's action for the
 * service.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * After the edge closes: removes the background window, as ExitBlurAction does.
 */
public final class EnterBlurAction extends ExitBlurAction {
    public EnterBlurAction(EdgeScreenService service) {
        super(service);
    }
}

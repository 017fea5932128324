/*
 * Reads the service's backgroundOpacity only when run executes, so a value changed while the
 * background was loading is the one applied.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import io.reactivex.functions.Action;

/**
 * End of a background load: the background view takes its opacity.
 */
public class ShowBackgroundAction implements Action {
    public final EdgeScreenService l;

    public ShowBackgroundAction(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void run() {
        l.backgroundView.setAlpha(l.backgroundOpacity);
    }
}

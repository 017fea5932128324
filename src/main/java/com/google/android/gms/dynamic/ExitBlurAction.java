/*
 * Removes the edge service's background view from the window manager in two steps. call posts this
 * object to the service's hideHandler, and run then removes the view on that handler's thread.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import java.util.concurrent.Callable;

/**
 * After the edge closes: removes the background window. Called on the io thread, so the removal
 * is posted to the main thread.
 */
public class ExitBlurAction implements Callable<Object>, Runnable {
    public final EdgeScreenService l;

    public ExitBlurAction(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public Object call() {
        // Posting this object makes run execute on hideHandler's thread. The Callable's result
        // carries nothing, so null is returned at once.
        l.hideHandler.post(this);
        return null;
    }

    @Override
    public void run() {
        // removeView throws for a view that is not attached, so a second run, or one after another
        // removal, does nothing.
        if (l.backgroundView.isAttachedToWindow()) {
            l.windowManager.removeView(l.backgroundView);
        }
    }
}

/*
 * Given a broadcast action string, hides the service's edge view only for screen-off. Every other
 * action is ignored, and so is null, because equals is called on the constant.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * The screen went off: the open edge panel closes.
 */
public final class ReceiverCallback {
    public final EdgeScreenService l;

    public ReceiverCallback(EdgeScreenService service) {
        this.l = service;
    }

    public void a(String action) {
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            l.hideEdgeView();
        }
    }
}

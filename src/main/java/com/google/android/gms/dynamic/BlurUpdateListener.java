/*
 * Writes each animated value into the background window's dimAmount and pushes the changed params
 * to the window manager. The animator must produce floats, because the value is cast to float.
 */
package com.google.android.gms.dynamic;

import android.animation.ValueAnimator;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

/**
 * One frame of the blur animation: with Samsung's blur flag set on the background window, its dim
 * amount is the blur amount.
 */
public final class BlurUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeScreenService l;

    public BlurUpdateListener(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        l.backgroundParams.dimAmount = (float) animation.getAnimatedValue();
        // updateViewLayout throws for a view not added to the window manager. While the view is
        // detached, frames only store the value, which applies when the view is next laid out.
        if (l.backgroundView.isAttachedToWindow()) {
            l.windowManager.updateViewLayout(l.backgroundView, l.backgroundParams);
        }
    }
}

/*
 * Starts a 100 ms animation scaling view l back to 1 on both axes, from whatever scale
 * ButtonPressRunnable left.
 */
package com.google.android.gms.dynamic;

/**
 * Touch up on the floating button: back to full size.
 */
public final class ButtonReleaseRunnable implements Runnable {
    public final qw2 l;

    public ButtonReleaseRunnable(qw2 view) {
        this.l = view;
    }

    @Override
    public void run() {
        l.animate().scaleX(1f).scaleY(1f).setDuration(100L);
    }
}

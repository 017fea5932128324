/*
 * Starts a 100 ms animation scaling view l to 0.9 on both axes; ButtonReleaseRunnable animates it
 * back to 1.
 */
package com.google.android.gms.dynamic;

/**
 * Touch down on the floating button: shrinks it a little while pressed.
 */
public final class ButtonPressRunnable implements Runnable {
    public final qw2 l;

    public ButtonPressRunnable(qw2 view) {
        this.l = view;
    }

    @Override
    public void run() {
        l.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L);
    }
}

package com.google.android.gms.dynamic;

/**
 * Touch up on the floating button: back to full size.
 */
public final class ow2 implements Runnable {
    public final qw2 l;

    public ow2(qw2 view) {
        this.l = view;
    }

    @Override
    public void run() {
        l.animate().scaleX(1f).scaleY(1f).setDuration(100L);
    }
}

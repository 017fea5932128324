/*
 * One shared, stateless instance l serves every view: a press sets alpha to 0.6, and an up or
 * cancel event sets it back to 1.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a panel item while it is pressed; the touch goes on to its click listener.
 */
public final class PressDimTouchListener implements View.OnTouchListener {
    public static final PressDimTouchListener l = new PressDimTouchListener();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still run.
        return false;
    }
}

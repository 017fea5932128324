/*
 * Waits for the next layout so the new text's height is known, then scrolls to the bottom.
 * Removing itself keeps later layouts from forcing the scroll again, and stops the listener that
 * CalculatorController.e adds on every refresh from accumulating.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;

/**
 * Once the displays are laid out, scrolls them to the end, then stops listening.
 */
public final class CalculatorScrollEndListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CalculatorEdgeView a;

    public CalculatorScrollEndListener(CalculatorEdgeView view) {
        this.a = view;
    }

    @Override
    public void onGlobalLayout() {
        a.scrollView.fullScroll(View.FOCUS_DOWN);
        a.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

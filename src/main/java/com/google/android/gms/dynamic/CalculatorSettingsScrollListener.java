/*
 * Runs on every scroll step of the observed view tree. Each step asks the text size and edge
 * radius seek bars to correct their offsets; no other control is adjusted.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;

/**
 * Keeps the seek bars' bubbles in place while the settings scroll.
 */
public final class CalculatorSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CalculatorSettingsActivity a;

    public CalculatorSettingsScrollListener(CalculatorSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void onScrollChanged() {
        a.seekTextSize.correctOffsetWhenContainerOnScrolling();
        a.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

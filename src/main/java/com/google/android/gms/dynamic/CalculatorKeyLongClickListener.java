/*
 * CalculatorKeypadAdapter calls this on CalculatorEdgeView with a long-pressed key's adapter
 * position.
 */
package com.google.android.gms.dynamic;

/**
 * A long press on calculator key pos.
 */
public interface CalculatorKeyLongClickListener {
    void c(int pos);
}

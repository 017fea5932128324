/*
 * CalculatorKeypadAdapter calls this on CalculatorEdgeView with a tapped key's adapter position.
 */
package com.google.android.gms.dynamic;

/**
 * A tap on calculator key pos.
 */
public interface CalculatorKeyClickListener {
    void e(int pos);
}

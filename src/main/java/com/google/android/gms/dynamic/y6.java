package com.google.android.gms.dynamic;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * androidx.constraintlayout.widget.ConstraintLayout; only its LayoutParams is used, as y6.a.
 */
public final class y6 {

    public static class a extends ConstraintLayout.LayoutParams {
        public a(int width, int height) {
            super(width, height);
        }
    }
}

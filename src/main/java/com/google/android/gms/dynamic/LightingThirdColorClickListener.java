/*
 * Click listener of a lighting row's third swatch: it passes the row position, the row's item and
 * colour index 2 to a.f.e.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * The third swatch of a row: the screen picks its colour.
 */
public final class LightingThirdColorClickListener implements View.OnClickListener {
    public final mm2 a;
    public final int b;
    public final LightingAppItem c;

    public LightingThirdColorClickListener(mm2 adapter, int position, LightingAppItem item) {
        this.a = adapter;
        this.b = position;
        this.c = item;
    }

    @Override
    public void onClick(View view) {
        // Index 2 is h, the third colour in LightingAppItem.a and b.
        a.f.e(b, c, 2);
    }
}

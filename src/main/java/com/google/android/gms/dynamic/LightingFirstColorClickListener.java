/*
 * Click listener of a lighting row's first swatch: it passes the row position, the row's item and
 * colour index 0 to a.f.e.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * The first swatch of a row: the screen picks its colour.
 */
public final class LightingFirstColorClickListener implements View.OnClickListener {
    public final mm2 a;
    public final int b;
    public final LightingAppItem c;

    public LightingFirstColorClickListener(mm2 adapter, int position, LightingAppItem item) {
        this.a = adapter;
        this.b = position;
        this.c = item;
    }

    @Override
    public void onClick(View view) {
        // Index 0 is f, the first colour in LightingAppItem.a and b.
        a.f.e(b, c, 0);
    }
}

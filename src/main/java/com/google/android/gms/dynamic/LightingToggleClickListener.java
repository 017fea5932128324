/*
 * Row click listener that flips the item's l flag, sets the row's switch S to match, then hands
 * the item to a.f.h.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * A tap on a row turns lighting on or off for its app.
 */
public final class LightingToggleClickListener implements View.OnClickListener {
    public final mm2 a;
    public final LightingAppItem b;
    public final mm2.b c;
    public final int d;

    public LightingToggleClickListener(mm2 adapter, LightingAppItem item, mm2.b holder, int position) {
        this.a = adapter;
        this.b = item;
        this.c = holder;
        this.d = position;
    }

    @Override
    public void onClick(View view) {
        b.l = !b.l;
        // The item changes first, so the switch and a.f.h both see the new state.
        c.S.setChecked(b.l);
        a.f.h(b);
    }
}

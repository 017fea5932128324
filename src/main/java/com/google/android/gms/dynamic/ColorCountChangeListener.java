/*
 * When the row's seek bar reports a value, writes it into the item's e, calls the adapter's M with
 * it and six of the holder's views, then passes the changed item to the adapter's f.h.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;

/**
 * A row's colour count: the row shows that many swatches and the screen stores it.
 */
public final class ColorCountChangeListener implements EditableSeekBar.OnEditableSeekBarChangeListener {
    public final mm2 a;
    public final mm2.b b;
    public final LightingAppItem c;
    public final int d;

    public ColorCountChangeListener(mm2 adapter, mm2.b holder, LightingAppItem item, int position) {
        this.a = adapter;
        this.b = holder;
        this.c = item;
        this.d = position;
    }

    @Override
    public void onValueChanged(int value) {
        // Set first, so the item handed on below already carries the new count.
        c.e = value;
        a.M(value, b.L, b.M, b.N, b.O, b.P, b.Q);
        a.f.h(c);
    }
}

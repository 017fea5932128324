package com.google.android.gms.dynamic;

import android.view.View;

/**
 * The fourth swatch of a row: the screen picks its colour.
 */
public final class fm2 implements View.OnClickListener {
    public final mm2 a;
    public final int b;
    public final nm2 c;

    public fm2(mm2 adapter, int position, nm2 item) {
        this.a = adapter;
        this.b = position;
        this.c = item;
    }

    @Override
    public void onClick(View view) {
        a.f.e(b, c, 3);
    }
}

/*
 * Holds an mm2 adapter and a row position, and passes that position to a.f.c on click.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * A row's demo button.
 */
public final class LightingDemoClickListener implements View.OnClickListener {
    public final mm2 a;
    public final int b;

    public LightingDemoClickListener(mm2 adapter, int position) {
        this.a = adapter;
        this.b = position;
    }

    @Override
    public void onClick(View view) {
        // b was fixed when the listener was made, so it is the row's position at bind time.
        a.f.c(b);
    }
}

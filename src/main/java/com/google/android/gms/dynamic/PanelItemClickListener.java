/*
 * The debounce state g lives on the adapter, not in this listener, so the half-second limit covers
 * taps on all of the adapter's items together, not each item on its own.
 */
package com.google.android.gms.dynamic;

import android.os.SystemClock;
import android.view.View;

/**
 * A tap on the panel item at m: passes it to the panel (f.e), once per half second (g is the time
 * of the last one passed).
 */
public final class PanelItemClickListener implements View.OnClickListener {
    public final vr2 l;
    public final int m;

    public PanelItemClickListener(vr2 adapter, int position) {
        this.l = adapter;
        this.m = position;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // g 0 means no tap has passed yet. After a tap accepted at 900 ms, a tap at 1200 is
        // dropped and one at 1400 passes.
        if (l.g != 0 && now - l.g < 500) {
            return;
        }
        l.g = now;
        l.f.e(m);
    }
}

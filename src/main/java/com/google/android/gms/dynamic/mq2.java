package com.google.android.gms.dynamic;

import android.view.View;

/**
 * Runnable that makes view l visible when run.
 */
public final class mq2 implements Runnable {
    public final View l;

    public mq2(View view) {
        this.l = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value 0 is View.VISIBLE.
        this.l.setVisibility(0);
    }
}

/*
 * Content observer that counts change notifications by incrementing the static atomic counter
 * dv0.c on every onChange.
 */
package com.google.android.gms.dynamic;

import android.database.ContentObserver;

public final class ru0 extends ContentObserver {
    @Override
    public final void onChange(boolean z) {
        dv0.c.incrementAndGet();
    }

    public ru0() {
        super(null);
    }
}

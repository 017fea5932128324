/*
 * Shared z50 whose a callback ignores its y50, passed by loadAd to b20.l0.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import com.google.android.gms.dynamic.y50;
import com.google.android.gms.dynamic.z50;

public final class NoOpListener implements z50 {
    public static final NoOpListener instance = new NoOpListener();

    @Override
    public final void a(y50 status) {
    }
}

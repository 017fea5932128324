package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.Splashscreen;

/**
 * Leaves the splash screen for the home screen, as ph2 does.
 */
public final class rh2 extends ph2 {
    public rh2(Splashscreen splashscreen) {
        super(splashscreen);
    }
}

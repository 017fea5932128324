/*
 * Adds nothing to SplashExitRunnable; it runs the same exit from the same splash screen under its
 * own type.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.Splashscreen;

/**
 * Leaves the splash screen for the home screen, as SplashExitRunnable does.
 */
public final class NoSetupExitRunnable extends SplashExitRunnable {
    public NoSetupExitRunnable(Splashscreen splashscreen) {
        super(splashscreen);
    }
}

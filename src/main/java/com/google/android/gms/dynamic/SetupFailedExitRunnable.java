/*
 * Adds nothing: built with the splash screen, it runs SplashExitRunnable's behaviour unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.Splashscreen;

/**
 * Leaves the splash screen for the home screen, as SplashExitRunnable does.
 */
public final class SetupFailedExitRunnable extends SplashExitRunnable {
    public SetupFailedExitRunnable(Splashscreen splashscreen) {
        super(splashscreen);
    }
}

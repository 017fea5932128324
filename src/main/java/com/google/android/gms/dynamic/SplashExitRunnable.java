/*
 * Starts MainActivity with an explicit intent and then finishes the splash activity, so pressing
 * Back on the home screen does not return to the splash.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

import com.selsalor.edgescreenreborn.edgemain.view.MainActivity;
import com.selsalor.edgescreenreborn.edgemain.view.Splashscreen;

/**
 * Leaves the splash screen for the home screen.
 */
public class SplashExitRunnable implements Runnable {
    public final Splashscreen l;

    public SplashExitRunnable(Splashscreen splashscreen) {
        this.l = splashscreen;
    }

    @Override
    public void run() {
        l.startActivity(new Intent(l, MainActivity.class));
        l.finish();
    }
}

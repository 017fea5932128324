/*
 * Prints the paths of two screenshots, the launcher activity and the activity it starts, after
 * resetting earlier state and pointing the weather setting at the local server. It is run through
 * the JUnit runner but asserts nothing.
 */
package com.selsalor.edgescreenreborn;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app as Android would and writes what each window shows
 * to target/screens/. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // reset comes first so statics and services from another test in the same class loader do
        // not leak into this run.
        AppRunner.reset();
        AppRunner.weatherServer();
        Activity splash = AppRunner.launch();
        System.out.println("window: " + AppRunner.snapshot(splash.getWindow().getDecorView(), "1-splash"));
        // Up to 3000 ms of looper time is allowed for the launcher activity to start the next one.
        // If none starts, home is null and the next line throws.
        Activity home = AppRunner.next(3000);
        System.out.println("window: " + AppRunner.snapshot(home.getWindow().getDecorView(), "2-home"));
    }
}

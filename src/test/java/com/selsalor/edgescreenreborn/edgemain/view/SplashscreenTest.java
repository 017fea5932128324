/*
 * Checks what the splash screen stores on first and repeated launches. storedKeys reads the edge
 * rows on a worker thread, because Room refuses queries on the main thread, and blocks until they
 * arrive. The first test compares them with the splash screen's own edgeTabs array, order
 * included. The second checks that a second launch adds nothing.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
    @Before
    public void setUp() {
        AppRunner.reset();
    }

    /**
     * The stored edges' keys in their order, read off the main thread as Room requires.
     */
    static String[] storedKeys() throws Exception {
        // get() blocks the calling thread, and any exception from the query is rethrown wrapped in
        // ExecutionException.
        List<EdgeModel> edges = Executors.newSingleThreadExecutor().submit(() -> DatabaseHelper.a(AppRunner.app()).b.p().a()).get();
        return edges.stream().map(e -> e.p).toArray(String[]::new);
    }

    @Test
    public void firstLaunchStoresTheFiveEdgesAndOpensTheHomeScreen() throws Exception {
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof Splashscreen);

        Activity home = AppRunner.next(3000);

        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // The expected order comes from the activity's edgeTabs field, so the assertion follows
        // whatever that array holds.
        assertArrayEquals(((Splashscreen) splash).edgeTabs, storedKeys());
    }

    @Test
    public void secondLaunchStoresNothingAgain() throws Exception {
        AppRunner.launch();
        AppRunner.next(3000);

        AppRunner.launch();
        Activity home = AppRunner.next(3000);

        assertTrue(home instanceof MainActivity);
        // Five rows after two launches means the second launch inserted nothing; a repeated insert
        // would give 10.
        assertEquals(5, storedKeys().length);
    }
}

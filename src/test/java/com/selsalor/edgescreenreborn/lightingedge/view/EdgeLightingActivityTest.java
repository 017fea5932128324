/*
 * Starts the app from its launcher screen, turns on the service and opens the edge lighting
 * screen. It checks that the screen's switch stores ENABLE_EDGE_LIGHTING and puts an
 * EdgeLightingView window on screen. It then checks that tapping the first app row lets incoming
 * calls light the edge, when they could not before.
 */
package com.selsalor.edgescreenreborn.lightingedge.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.dynamic.EdgeLightingView;
import com.google.android.gms.dynamic.CustomizePreference;
import com.selsalor.edgescreenreborn.AppRunner;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightingActivityTest {
    @Before
    public void setUp() {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void switchLightsTheEdgeAndAnAppRowAllowsItsNotifications() throws Exception {
        AppRunner.launch();
        // Waits up to 1000 ms for the home activity the launch starts and returns it.
        Activity home = AppRunner.next(3000);
        CustomizePreference.e(home).j("EDGE_LIGHTING_TIME", 100);
        home.findViewById(R.id.sw_enable_service).performClick();
        // Runs the service the switch asked for, before the lighting screen is opened.
        AppRunner.nextService();
        home.findViewById(R.id.row_edge_lighting).performClick();
        EdgeLightingActivity lighting = (EdgeLightingActivity) AppRunner.next(1000);
        // Polls in 50 ms steps for at most 40 rounds, 2 seconds in all, and stops as soon as the
        // app list has loaded.
        for (int i = 0; i < 40 && lighting.items.isEmpty(); i++) {
            AppRunner.run(50);
        }

        lighting.getBinding().b.setChecked(true);
        AppRunner.run(50);
        // Checking the switch stores ENABLE_EDGE_LIGHTING as true and shows the lighting window.
        assertTrue(CustomizePreference.e(home).b("ENABLE_EDGE_LIGHTING", false));
        assertNotNull(AppRunner.window(EdgeLightingView.class));

        // the first row is the incoming call
        assertFalse(AppRunner.window(EdgeLightingView.class).shouldShow("incoming.call", false));
        // The list is measured and laid out by hand at 600 by 1000, so getChildAt(0) returns the
        // first row.
        lighting.getBinding().g.measure(0, 0);
        lighting.getBinding().g.layout(0, 0, 600, 1000);
        lighting.getBinding().g.getChildAt(0).findViewById(R.id.rl_sellect_app_item).performClick();
        assertTrue(AppRunner.window(EdgeLightingView.class).shouldShow("incoming.call", false));
    }
}

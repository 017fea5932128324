/*
 * Drives the app from launch to the gesture settings screen and checks that picking an action for
 * the first gesture both stores it and shows it. Every test starts from AppRunner.reset() with the
 * overlay permission granted. The contains helper searches the gesture row's view tree for the
 * chosen label.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.CustomizePreference;
import com.selsalor.edgescreenreborn.AppRunner;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsActivityTest {
    @Before
    public void setUp() {
        AppRunner.reset();
        // Marks the draw-over-other-apps permission as granted in the shadow settings, so the app
        // reads it as already given.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Depth-first search that stops at the first TextView whose whole text equals the given
     * string; a partial match does not count, and a null view simply yields false.
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void chosenSwipeActionIsStoredAndShown() throws Exception {
        AppRunner.launch();
        // After launch, the next activity is the home screen, as SplashscreenTest asserts; the
        // gesture row on it opens the gesture screen.
        Activity home = AppRunner.next(3000);
        home.findViewById(R.id.row_gesture).performClick();
        Activity gestures = AppRunner.next(1000);
        AppRunner.run(100);
        // The ad placeholder on the gesture screen must be hidden, not merely invisible.
        assertEquals(View.GONE, gestures.findViewById(R.id.fl_adplaceholder).getVisibility());

        gestures.findViewById(R.id.gesture_1).performClick();
        AppRunner.run(100);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 with id 2 is the third entry of the chooser list.
        chooser.getListView().performItemClick(null, 2, 2);
        AppRunner.run(100);

        // The default of 1 differs from the expected 2, so the check fails if nothing was stored
        // under SWIPE_ACTION.
        assertEquals(2, CustomizePreference.e(home).f("SWIPE_ACTION", 1));
        // Index 2 of action_value is the same index as the clicked position, so the row must show
        // the label of the entry that was picked.
        String back = gestures.getResources().getStringArray(R.array.action_value)[2];
        assertTrue(contains(gestures.findViewById(R.id.gesture_1), back));
    }
}

/*
 * Each setUp launches the app, takes the home activity, turns the service on with its switch and
 * keeps the started EdgeScreenService. open taps a home row and returns the activity it starts
 * after a short run. The tests pick the third background type from a dialog, turn on assistive
 * touch and type non-numeric opacity text. They then check the service's fields and windows.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.FloatingWaitingView;
import com.google.android.gms.dynamic.WaitingEdgeView;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The background and waiting-edge screens, opened from the home screen, change the running service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAndWaitingSettingsTest {
    EdgeScreenService service;
    Activity home;

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.launch();
        home = AppRunner.next(3000);
        home.findViewById(R.id.sw_enable_service).performClick();
        service = (EdgeScreenService) AppRunner.nextService().get();
    }

    /**
     * AppRunner.next(1000) gives the activity that the row tap started, and the run after it
     * happens before any of its views are used.
     */
    Activity open(int row) throws Exception {
        home.findViewById(row).performClick();
        Activity screen = AppRunner.next(1000);
        AppRunner.run(100);
        return screen;
    }

    @Test
    public void colourBackgroundChosenOnItsScreenShowsInTheService() throws Exception {
        Activity screen = open(R.id.row_background);

        screen.findViewById(R.id.bg_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        AppRunner.run(200);

        assertEquals(2, service.backgroundType);
        // The cast throws ClassCastException for any other drawable, so this checks the drawable's
        // type and not only that one is set.
        assertNotNull((GradientDrawable) service.backgroundView.getDrawable());
    }

    @Test
    public void assistiveTouchSwitchReplacesTheStripWithTheFloatingButton() throws Exception {
        Activity screen = open(R.id.row_waiting);
        assertNotNull(AppRunner.window(WaitingEdgeView.class));

        ((CompoundButton) screen.findViewById(R.id.sw_assistive_touch)).setChecked(true);
        AppRunner.run(200);

        assertNull(AppRunner.window(WaitingEdgeView.class));
        assertNotNull(AppRunner.window(FloatingWaitingView.class));
    }

    @Test
    public void opacityTypedAsTextChangesNothing() throws Exception {
        Activity screen = open(R.id.row_background);
        com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar opacity = screen.findViewById(R.id.bg_opacity);

        // Non-numeric text confirmed with IME_ACTION_DONE must leave the service's opacity at 1.0
        // and the field showing 100 again.
        opacity.valueText.setText("abc");
        opacity.valueText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRunner.run(100);

        assertEquals(1.0f, service.backgroundOpacity, 0f);
        assertEquals("100", opacity.valueText.getText().toString());
    }
}

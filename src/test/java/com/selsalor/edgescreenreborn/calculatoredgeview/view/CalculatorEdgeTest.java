/*
 * Drives the calculator panel's settings screen end to end and shares a colour-picking helper with
 * the other panel tests. pickColour taps a settings row, finds the ColorPickerDialog fragment the
 * tap opened, selects the preset at adapter position 3 and returns that preset's colour. The test
 * opens the panel's edit button, picks a label colour and saves. It then expects the success
 * toast, and expects the reopened panel's edit button to carry the picked colour.
 */
package com.selsalor.edgescreenreborn.calculatoredgeview.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorEdgeTest {
    /**
     * Taps a colour row of a settings screen and, in the picker it opens, a preset twice (the
     * second tap selects it); gives that colour.
     */
    public static int pickColour(FragmentActivity screen, View row) throws Exception {
        row.performClick();
        AppRunner.run(100);
        ColorPickerDialog picker = null;
        // Scans every fragment of the screen and keeps the last ColorPickerDialog it sees, so the
        // row tap must have shown the picker before this scan.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorPickerDialog) {
                picker = (ColorPickerDialog) fragment;
            }
        }
        GridView presets = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        // Builds a fresh view for preset 3 from the adapter, with convertView null, and clicks
        // that view's colour panel rather than a child already in the grid.
        View swatch = presets.getAdapter().getView(3, null, presets)
                .findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        swatch.performClick();
        swatch.performClick();
        AppRunner.run(100);
        // The colour is read from the same adapter position that was clicked, so callers can
        // compare it with the colour the saved settings apply.
        return (Integer) presets.getAdapter().getItem(3);
    }

    @Test
    public void settingsFromTheEditButtonSaveAndRestyleThePanel() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        EdgePanelsTest.edge("CALCULATOR_EDGE_TAB");
        EdgePanelsTest.open(CalculatorEdgeView.class).btnEdit.performClick();
        CalculatorSettingsActivity settings = (CalculatorSettingsActivity) AppRunner.next(1000);
        AppRunner.run(300);

        int colour = pickColour(settings, settings.tvLabelColor);
        settings.tvSaveData.performClick();
        AppRunner.run(300);

        assertEquals(settings.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Reopening the panel reads the saved style back, and its edit button's text colour must
        // equal the picked preset.
        assertEquals(colour, EdgePanelsTest.open(CalculatorEdgeView.class).btnEdit.getCurrentTextColor());
    }
}

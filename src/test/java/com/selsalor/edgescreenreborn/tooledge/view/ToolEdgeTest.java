/*
 * Opens the tool panel's editor, adds the first two tools from the full list, renames the second
 * one added and removes the first, then saves. Reopening the panel should show one tool more than
 * before, carrying the new label and the second tool's value from the full list.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ToolEdgeTest {
    @Test
    public void addedRenamedAndRemovedToolsAreSavedAndShownOnThePanel() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        ToolsSettingsActivity editor = (ToolsSettingsActivity) Steps.edit(open(ToolEdgeView.class));
        ToolFragment page = editor.toolFragment;
        // Tools already selected fill rows 0 to before-1, so the two added ones land at before and
        // before+1.
        int before = page.selectedApps.size();
        // Kept so the panel's entry can be matched below against the second tool in the full list.
        String second = page.allApps.get(1).p;

        Steps.item(page.rvAllApp, 0).performClick();
        // an added tool's id is the time it was added, so the taps are apart as a person's are
        AppRunner.run(50);
        Steps.item(page.rvAllApp, 1).performClick();
        // The rename comes before the removal, while the second tool is still at before+1. Once
        // row before is removed, the renamed tool moves up to index before.
        Steps.menu(page.rvSelectedApp, before + 1, R.string.change_label_name);
        Steps.answer("Mine");
        Steps.menu(page.rvSelectedApp, before, R.string.remove_item);
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        ToolEdgeView panel = open(ToolEdgeView.class);
        // Two were added and one removed, so the panel has exactly one more tool than at the
        // start.
        assertEquals(before + 1, panel.buttons.size());
        assertEquals("Mine", panel.buttons.get(before).o);
        assertEquals(second, panel.buttons.get(before).p);
    }
}

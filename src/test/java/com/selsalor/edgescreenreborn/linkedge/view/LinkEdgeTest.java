/*
 * Edits the link panel through its settings screen. It adds two links through the dialog, renames
 * the first and removes the second from its row menus, then saves. It reopens the panel to check
 * that only the edited link remains, and that tapping it opens its address.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.edge;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class LinkEdgeTest {
    @Test
    public void addedEditedAndRemovedLinksAreSavedAndThePanelOpensTheEditedAddress() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        edge("LINK_EDGE_TAB");
        // Steps.edit opens the editor from the panel and returns the screen it started.
        LinkSettingsActivity editor = (LinkSettingsActivity) Steps.edit(open(LinkEdgeView.class));
        LinkFragment page = editor.linkFragment;

        page.btnAddLink.performClick();
        Steps.answer("News", "news.example.org");
        page.btnAddLink.performClick();
        Steps.answer("Old", "https://old.example.org");
        // Row 0 is the News link added first. Its new name and address replace both values.
        Steps.menu(page.rvSelectedApp, 0, R.string.edit_item);
        Steps.answer("Today", "example.org/today");
        // Row 1 is the Old link. Removing it leaves only the edited link to save.
        Steps.menu(page.rvSelectedApp, 1, R.string.remove_item);
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        LinkEdgeView panel = open(LinkEdgeView.class);
        // Only the edited link comes back after reopening, so the edit and the removal were both
        // saved.
        assertEquals(1, panel.links.size());
        assertEquals("Today", panel.links.get(0).b);
        Steps.item(panel.mRecyclerView, 0).performClick();
        assertEquals("http://example.org/today", shadowOf(AppRunner.app()).getNextStartedActivity().getDataString());
    }
}

/*
 * Tests the edge manager screen, reached from the home screen's edge manager row after a fresh
 * launch in setUp. shownKeys reads the activity's in-memory edgeList; storedKeys reads the
 * database through off, which runs a query on a worker thread. pick adds an edge type through the
 * floating button's chooser, and save selects the save item and waits for its toast. Together they
 * let the tests compare what is shown with what is stored after adding, reordering, deleting,
 * saving and resetting. Further tests cover opening an edge's settings, contrast of the bottom bar
 * and screens started without extras.
 */
package com.selsalor.edgescreenreborn.edgemanager.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.EdgeCardsAdapter;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.selsalor.edgescreenreborn.AppRunner;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class EdgeManagerActivityTest {
    /**
     * Both are set again in every setUp, so each test starts with a new home screen and manager.
     */
    EdgeManagerActivity manager;
    Activity home;

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        AppRunner.launch();
        home = AppRunner.next(3000);
        home.findViewById(R.id.row_edge_manager).performClick();
        manager = (EdgeManagerActivity) AppRunner.next(1000);
        // Gives the manager time to load its list before a test reads edgeList.
        AppRunner.run(300);
    }

    /**
     * Blocks until the query finishes; exceptions thrown inside come back wrapped in
     * ExecutionException.
     */
    static <T> T off(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    static String[] storedKeys() throws Exception {
        return off(() -> DatabaseHelper.a(AppRunner.app()).b.p().a()).stream().map(e -> e.p).toArray(String[]::new);
    }

    String[] shownKeys() {
        return manager.edgeList.stream().map(e -> e.p).toArray(String[]::new);
    }

    /**
     * The type is both the position and the id of the clicked chooser row; 5 and 10 add
     * CALCULATOR_EDGE_TAB and LINK_EDGE_TAB, as the first test asserts.
     */
    void pick(int type) {
        manager.findViewById(R.id.floatingActionButton).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, type, type);
    }

    /**
     * Polls for up to 40 rounds of 50 ms, about 2 seconds, and stops at the first toast of any
     * text; the caller then checks which text it was.
     */
    void save() throws Exception {
        manager.bottomNavigationView.setSelectedItemId(R.id.action_edge_save);
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            AppRunner.run(50);
        }
    }

    @Test
    public void addReorderDeleteAndSaveStoresTheShownOrder() throws Exception {
        // Before any edit, the list on screen matches the stored order.
        assertArrayEquals(storedKeys(), shownKeys());

        // New edges are appended after the five existing ones, so they land at indexes 5 and 6.
        pick(5);
        pick(10);
        assertEquals("CALCULATOR_EDGE_TAB", manager.edgeList.get(5).p);
        assertEquals("LINK_EDGE_TAB", manager.edgeList.get(6).p);
        // the drag manager swaps two cards with the adapter's onMoveItem
        EdgeCardsAdapter cards = WrapperAdapterUtils.findWrappedAdapter(manager.mRecyclerViewEdges.getAdapter(), EdgeCardsAdapter.class);
        // Starting from APP, SHORTCUT, SAMPLEDEV_MUSIC, TOOL, PEOPLE, CALCULATOR, LINK, swapping 6
        // and 0 gives LINK, SHORTCUT, SAMPLEDEV_MUSIC, TOOL, PEOPLE, CALCULATOR, APP. Calling
        // onMoveItem directly bypasses the drag manager, so the adapter must be told the data
        // changed.
        cards.onMoveItem(6, 0);
        cards.notifyDataSetChanged();
        AppRunner.run(100);
        // Only attached children have view holders, so index 1 is scrolled into view before the
        // loop looks for its card.
        manager.mRecyclerViewEdges.scrollToPosition(1);
        AppRunner.run(100);
        // The card is matched by reference to the model at index 1, SHORTCUT_EDGE_TAB after the
        // swap, and the expected list below lacks exactly that key after its v view is clicked.
        EdgeModel second = manager.edgeList.get(1);
        for (int i = 0; i < manager.mRecyclerViewEdges.getChildCount(); i++) {
            EdgeCardsAdapter.a card = (EdgeCardsAdapter.a) manager.mRecyclerViewEdges.getChildViewHolder(manager.mRecyclerViewEdges.getChildAt(i));
            if (card.w == second) {
                card.v.performClick();
            }
        }

        save();

        assertEquals(manager.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        String[] expected = {"LINK_EDGE_TAB", "SAMPLEDEV_MUSIC_EDGE", "TOOL_EDGE_TAB", "PEOPLE_EDGE_TAB",
                "CALCULATOR_EDGE_TAB", "APP_EDGE_TAB"};
        assertArrayEquals(expected, shownKeys());
        assertArrayEquals(expected, storedKeys());
        // Every stored edge must have a row from the u() lookup carrying the same l value.
        List<EdgeModel> stored = off(() -> DatabaseHelper.a(AppRunner.app()).b.p().a());
        for (EdgeModel edge : stored) {
            rj2 settings = off(() -> DatabaseHelper.a(AppRunner.app()).b.u().find(edge.l));
            assertEquals(edge.l, settings.l);
        }
        // the edge window shows the panels in the build in that order
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // Switching the service on from the home screen and swiping its strip opens the edge
        // window, so the saved order can be checked in the built panels.
        home.findViewById(R.id.sw_enable_service).performClick();
        AppRunner.nextService();
        AppRunner.swipe(AppRunner.window(com.google.android.gms.dynamic.WaitingEdgeView.class));
        AppRunner.run(500);
        java.util.List<String> pages = AppRunner.window(EdgeView.class).pages.stream()
                .map(page -> page.getClass().getSimpleName()).collect(java.util.stream.Collectors.toList());
        // LINK comes first, contacts come before the calculator, and no shortcut panel is built
        // once that edge is gone.
        assertTrue(pages.indexOf("LinkEdgeView") == 0);
        assertTrue(pages.indexOf("ContactsEdgeView") < pages.indexOf("CalculatorEdgeView"));
        assertTrue(!pages.contains("ShortcutEdgeView"));
        // The raw count of the rj2 table must equal the six remaining edges. try-with-resources
        // closes the cursor, and the query runs on a worker thread like the others.
        assertEquals(Integer.valueOf(6), off(() -> {
            try (android.database.Cursor rows = DatabaseHelper.a(AppRunner.app()).b.getOpenHelper().getReadableDatabase()
                    .query("SELECT COUNT(*) FROM rj2")) {
                rows.moveToFirst();
                return rows.getInt(0);
            }
        }));
    }

    @Test
    public void cardOpensItsEdgesSettings() throws Exception {
        // Index 4 holds PEOPLE_EDGE_TAB, as the final assertion confirms; scrolling to it makes
        // its card attached so the click can reach it.
        EdgeModel people = manager.edgeList.get(4);
        manager.mRecyclerViewEdges.scrollToPosition(4);
        AppRunner.run(100);
        for (int i = 0; i < manager.mRecyclerViewEdges.getChildCount(); i++) {
            EdgeCardsAdapter.a card = (EdgeCardsAdapter.a) manager.mRecyclerViewEdges.getChildViewHolder(manager.mRecyclerViewEdges.getChildAt(i));
            if (card.w == people) {
                card.itemView.performClick();
            }
        }

        // Reads the intent the manager started, which carries the edge itself as the serializable
        // EDGE_MODEL extra.
        android.content.Intent settings = org.robolectric.Shadows.shadowOf(manager).getNextStartedActivity();
        assertEquals("com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity", settings.getComponent().getClassName());
        assertEquals("PEOPLE_EDGE_TAB", ((EdgeModel) settings.getSerializableExtra("EDGE_MODEL")).p);
    }

    @Test
    public void resetAfterConfirmationShowsTheFiveDefaults() throws Exception {
        // One edge is added first so the reset has something to undo; after the positive button,
        // only the five defaults remain, in that order, and tvSuggest is not visible.
        pick(5);
        manager.bottomNavigationView.setSelectedItemId(R.id.action_edge_reset);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.run(100);

        assertArrayEquals(new String[]{"APP_EDGE_TAB", "SHORTCUT_EDGE_TAB", "SAMPLEDEV_MUSIC_EDGE", "TOOL_EDGE_TAB",
                "PEOPLE_EDGE_TAB"}, shownKeys());
        assertTrue(manager.tvSuggest.getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void bottomBarKeepsBothItemsReadable() {
        android.content.res.ColorStateList fill = ((com.google.android.material.shape.MaterialShapeDrawable)
                manager.bottomNavigationView.getBackground()).getFillColor();
        // A missing fill counts as transparent, whose alpha of 0 fails the opaque check. That
        // check also matters because calculateContrast throws on a background that is not opaque.
        int bar = fill == null ? android.graphics.Color.TRANSPARENT : fill.getDefaultColor();
        assertEquals(0xFF, android.graphics.Color.alpha(bar));
        for (int item : new int[]{R.id.action_edge_reset, R.id.action_edge_save}) {
            android.view.View view = manager.bottomNavigationView.findViewById(item);
            for (int id : new int[]{com.google.android.material.R.id.smallLabel, com.google.android.material.R.id.largeLabel}) {
                android.widget.TextView label = view.findViewById(id);
                if (label.getVisibility() == android.view.View.VISIBLE) {
                    // The label colour is composited over the bar first, so a translucent text
                    // colour is judged as it appears. A ratio of at least 3 is required for every
                    // visible small or large label of both items.
                    int text = androidx.core.graphics.ColorUtils.compositeColors(label.getCurrentTextColor(), bar);
                    assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(text, bar) >= 3);
                }
            }
        }
    }

    @Test
    public void screensOpenedWithoutWhatTheyShowCloseWithoutACrash() throws Exception {
        Class<?>[] editors = {com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity.class,
                com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity.class,
                com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity.class,
                com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity.class};
        for (Class<?> editor : editors) {
            // Each editor goes through setup and destroy with no extras; the test passes as long
            // as none throws.
            Robolectric.buildActivity(editor.asSubclass(Activity.class)).setup().destroy();
        }
        // a wallpaper pick without its wallpapers
        Activity background = Robolectric.buildActivity(com.selsalor.edgescreenreborn.edgemain.view.SetBackgroundActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // Given type 0 and no wallpapers, SetBackgroundActivity must finish itself.
        assertTrue(background.isFinishing());
    }
}

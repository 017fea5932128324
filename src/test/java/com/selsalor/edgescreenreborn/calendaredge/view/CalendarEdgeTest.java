/*
 * Checks that the calendar panel lists upcoming events from the device calendar, and that its
 * settings hide calendars and save a colour. A provider registered under the calendar authority
 * answers calendar queries with two calendars. It answers instance queries with one event for each
 * calendar whose id is not among the selection arguments. storeCalendarEdge writes a calendar edge
 * to the app database before the panel is shown. One test waits for the panel's list, taps the
 * first event and expects a view intent for it with the panel closed. The other unchecks the first
 * calendar, picks a colour and saves, then expects only the second calendar's event, with the
 * colour in both the database and the panel.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeTest;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CalendarEdgeTest {
    /**
     * The device's calendar, holding one event.
     */
    public static class Calendar extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor takes its columns from the caller's projection, and addRow throws
            // unless a row has exactly that many values, so the app's queries must ask for three
            // columns from calendars and five from instances.
            MatrixCursor cursor = new MatrixCursor(projection);
            long now = System.currentTimeMillis();
            if (uri.getPath().startsWith("/calendars")) {
                cursor.addRow(new Object[]{1L, "Work", "ann@example.org"});
                cursor.addRow(new Object[]{2L, "Home", "ann@example.org"});
            } else if (uri.getPath().startsWith("/instances")) {
                // the events of calendars 1 and 2, less those of the calendars the selection leaves out
                java.util.List<String> hidden = args == null ? java.util.Collections.emptyList() : java.util.Arrays.asList(args);
                if (!hidden.contains("1")) {
                    // Times come from currentTimeMillis in milliseconds: event 42 runs from one to
                    // two hours ahead, and event 43 runs from two and a half to two and three
                    // quarter hours ahead, so 42 is the earlier event.
                    cursor.addRow(new Object[]{42L, "Dentist", now + 3600000L, now + 7200000L, 0});
                }
                if (!hidden.contains("2")) {
                    cursor.addRow(new Object[]{43L, "Dinner", now + 9000000L, now + 9900000L, 0});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AppRunner.reset();
        // The permission and the provider are both in place before any test starts the service.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
    }

    static EdgeModel storeCalendarEdge() throws Exception {
        // Runs the database writes on a separate thread and blocks on get(), so the edge exists
        // before the test goes on; any exception thrown by the writes comes back from get()
        // wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> {
            EdgeModel edge = new EdgeModel();
            edge.p = "CALENDAR_EDGE_TAB";
            edge.m = "Calendar";
            // The value returned by this insert is kept in edge.l, which is used both for the rj2
            // row below and later to look the edge up again.
            edge.l = DatabaseHelper.a(AppRunner.app()).b.p().b(edge);
            DatabaseHelper.a(AppRunner.app()).b.u().a(new rj2(edge.l));
            return edge;
        }).get();
    }

    @Test
    public void panelListsUpcomingEventsAndOpensTheTappedOne() throws Exception {
        AppRunner.startFromHome();
        storeCalendarEdge();
        AppRunner.swipe(AppRunner.window(com.google.android.gms.dynamic.WaitingEdgeView.class));
        EdgeView edges = AppRunner.window(EdgeView.class);
        RecyclerView list = null;
        // Polls up to 100 times, calling AppRunner.run(50) each time (about five seconds in all),
        // until the CalendarEdgeView page's recycler view exists and its adapter holds at least
        // one item.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            AppRunner.run(50);
            for (View page : edges.pages) {
                if (page instanceof CalendarEdgeView) {
                    list = page.findViewById(com.tools.reborn.edgescreen.R.id.recycler_view);
                }
            }
        }

        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at 600 by 800 pixels before getChildAt(0) can return the first event's row.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.getChildAt(0).performClick();

        Intent open = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The first row is event 42, the earlier of the two, and tapping it is also expected to
        // remove the panel window.
        assertEquals("content://com.android.calendar/events/42", open.getDataString());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void hidingACalendarInTheSettingsHidesItsEventsAndTheStyleSaves() throws Exception {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        EdgeModel edge = storeCalendarEdge();
        EdgePanelsTest.open(CalendarEdgeView.class).btnEdit.performClick();
        CalendarSettingsActivity settings = (CalendarSettingsActivity) AppRunner.next(1000);
        AppRunner.run(500);
        ListView calendars = settings.accountFragment.listView;
        // The first calendar starts checked. The item click at position 0 toggles it off, so its
        // id reaches the provider in the selection arguments and event 42 is dropped.
        assertTrue(calendars.isItemChecked(0));

        calendars.performItemClick(null, 0, 0);
        // Switches the bottom navigation to the settings tab, whose fragment holds the label
        // colour row and the save button used next.
        settings.bottomNavigationView.setSelectedItemId(R.id.action_setting_edge);
        int colour = CalculatorEdgeTest.pickColour(settings, settings.settingsFragment.tvLabelColor);
        settings.settingsFragment.tvSaveData.performClick();
        AppRunner.run(300);

        // The stored colour is read through EdgePanelsTest.off with the id kept in edge.l, so the
        // check covers the database as well as the redrawn panel.
        assertEquals(colour, EdgePanelsTest.off(() -> EdgePanelsTest.db().u().find(edge.l)).o);
        CalendarEdgeView panel = EdgePanelsTest.open(CalendarEdgeView.class);
        // Only the second calendar's event remains, so the list holds one entry, and its b equals
        // Dinner.
        assertEquals(1, panel.eventList.size());
        assertEquals("Dinner", panel.eventList.get(0).b);
        assertEquals(colour, panel.btnEdit.getCurrentTextColor());
    }
}

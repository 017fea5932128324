package com.selsalor.edgescreenreborn.calendaredge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.qj2;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.yd2;
import com.selsalor.edgescreenreborn.AppRunner;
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
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/instances")) {
                long now = System.currentTimeMillis();
                cursor.addRow(new Object[]{42L, "Dentist", now + 3600000L, now + 7200000L, 0});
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
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
    }

    static qj2 storeCalendarEdge() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            qj2 edge = new qj2();
            edge.p = "CALENDAR_EDGE_TAB";
            edge.m = "Calendar";
            edge.l = yd2.a(AppRunner.app()).b.p().b(edge);
            yd2.a(AppRunner.app()).b.u().a(new rj2(edge.l));
            return edge;
        }).get();
    }

    @Test
    public void panelListsUpcomingEventsAndOpensTheTappedOne() throws Exception {
        storeCalendarEdge();
        EdgeView edges = new EdgeView(AppRunner.app());
        edges.showEdges(Executors.newSingleThreadExecutor().submit(() -> yd2.a(AppRunner.app()).b.p().a()).get());
        CalendarEdgeView panel = (CalendarEdgeView) edges.pages.get(0);
        AppRunner.run(500);

        RecyclerView list = panel.findViewById(com.tools.reborn.edgescreen.R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertNotNull(row);
        row.performClick();

        Intent open = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.android.calendar/events/42", open.getDataString());
    }
}

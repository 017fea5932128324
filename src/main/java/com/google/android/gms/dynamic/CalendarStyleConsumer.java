/*
 * accept runs once for each emitted style. It restyles the card and its controls, then chooses
 * between the permission view and the event list. Only when permission is held does it query,
 * through the static a on an io thread; the result replaces the list's adapter on the main thread.
 * The subscription goes into the view's compositeDisposable, so disposing that drops a pending
 * load.
 */
package com.google.android.gms.dynamic;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Instances;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarEdgeView;
import com.selsalor.edgescreenreborn.calendaredge.view.ChooseAccountFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Styles the calendar panel with each stored style of its edge, then shows the permission prompt
 * while READ_CALENDAR is missing, else loads the coming events off the main thread.
 */
public final class CalendarStyleConsumer implements Consumer<rj2> {
    /** How far ahead the panel lists events. */
    public static final long DAYS = 30;
    public final CalendarEdgeView a;
    public final EdgeModel b;

    public CalendarStyleConsumer(CalendarEdgeView view, EdgeModel edgeModel) {
        this.a = view;
        this.b = edgeModel;
    }

    @Override
    public void accept(rj2 style) {
        CalendarEdgeView view = a;
        // The strip on the right (waiting type 1) puts the card on the right, rounded on its left.
        view.roundConstrainView.roundSide(view.waitingType, style.q, view.guildLine, style.u);
        view.roundConstrainView.setBackgroundColor(style.r);
        for (TextView text : new TextView[]{view.btnEdit, view.tvUpdate, view.tvNoEvent}) {
            text.setTextColor(style.o);
            text.setTextSize(style.n);
        }
        view.btnAdd.setColorFilter(style.o);
        view.permissionView.setActionEvent(view.actionListener);
        boolean denied = rq2.f(view.context);
        view.permissionView.setVisibility(denied ? View.VISIBLE : View.GONE);
        view.mRecyclerView.setVisibility(denied ? View.GONE : View.VISIBLE);
        // The list and the permission prompt exclude each other, and tvNoEvent stays hidden until
        // a load reports an empty list.
        view.tvNoEvent.setVisibility(View.GONE);
        if (denied) {
            view.permissionView.setupPermission(style, "CALENDAR_EDGE_TAB", b);
            // Returning here keeps the Instances query from running, since the provider refuses it
            // without calendar permission.
            return;
        }
        view.compositeDisposable.add(Single.fromCallable(() -> a(view.context, b.l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    view.eventList = events;
                    // Each load builds a new adapter with the current style. A failed load is
                    // printed and leaves the list as it was.
                    view.eventCallback = new CalendarEventAdapter(view.context, events, style, view);
                    view.mRecyclerView.setAdapter(view.eventCallback);
                    view.tvNoEvent.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace));
    }

    /**
     * The occurrences from now to DAYS ahead, earliest first, leaving out the calendars unchecked
     * for this edge in ChooseAccountFragment.
     */
    public static ArrayList<CalendarEvent> a(Context context, long edgeId) {
        ArrayList<CalendarEvent> events = new ArrayList<>();
        long now = System.currentTimeMillis();
        Uri.Builder uri = Instances.CONTENT_URI.buildUpon();
        // Instances takes the range as two path segments, begin then end; 30 days comes to
        // 2,592,000,000 ms ahead. The provider expands repeating events into one row per
        // occurrence.
        ContentUris.appendId(uri, now);
        ContentUris.appendId(uri, now + DAYS * 86400000L);
        List<String> hidden = ChooseAccountFragment.a(context, edgeId);
        // Builds one placeholder per hidden calendar: three ids give "NOT IN (?,?,?)", with the
        // ids as arguments. No hidden calendars means no selection at all.
        String selection = hidden.isEmpty() ? null
                : Instances.CALENDAR_ID + " NOT IN (" + TextUtils.join(",", Collections.nCopies(hidden.size(), "?")) + ")";
        try (Cursor cursor = context.getContentResolver().query(uri.build(),
                new String[]{Instances.EVENT_ID, Instances.TITLE, Instances.BEGIN, Instances.END, Instances.ALL_DAY},
                selection, hidden.toArray(new String[0]), Instances.BEGIN + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by their index in the projection, so the two must stay in the
                // same order. A null cursor just yields an empty list.
                events.add(new CalendarEvent(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4) == 1));
            }
        }
        return events;
    }
}

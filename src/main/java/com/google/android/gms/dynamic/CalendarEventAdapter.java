/*
 * Each bind formats one CalendarEvent through the panel f's date format and formatTime, styles the
 * row from e, and sets a fresh tap listener that captures that event. Because the listener is
 * replaced on every bind, a recycled row always opens the event it currently shows.
 */
package com.google.android.gms.dynamic;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarEdgeView;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * The calendar panel's event list, styled by e (o text colour, n text size, v row colour). A tap
 * closes the edge and opens the event in the calendar app.
 */
public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventAdapter.b> {
    /** The panel that hosts the list; the adapter handles the taps itself. */
    public interface a {
    }

    public Context c;
    public ArrayList<CalendarEvent> d;
    public rj2 e;
    public CalendarEdgeView f;

    public CalendarEventAdapter(Context context, ArrayList<CalendarEvent> events, rj2 style, CalendarEdgeView view) {
        c = context;
        d = events;
        e = style;
        f = view;
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(c).inflate(R.layout.item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        CalendarEvent event = d.get(position);
        long begin = Long.parseLong(event.c);
        holder.t.setText(event.b);
        // All-day events start at midnight UTC, so the date is read in UTC terms.
        String date = f.dateFormat.format(new Date(event.e ? begin - TimeZone.getDefault().getOffset(begin) : begin));
        // Timed events read "date  start - end"; all-day events show only the date, through the
        // all_day_event string.
        holder.u.setText(event.e ? c.getString(R.string.all_day_event, date)
                : date + "  " + f.formatTime(event.c) + " - " + f.formatTime(event.d));
        holder.t.setTextColor(e.o);
        holder.u.setTextColor(e.o);
        holder.t.setTextSize(e.n);
        // The time line is 2 sp smaller than the title.
        holder.u.setTextSize(e.n - 2);
        holder.itemView.setBackgroundColor(e.v);
        holder.itemView.setOnClickListener(v -> {
            if (f.actionListener != null) {
                f.actionListener.u();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.a));
            // Begin and end pick out this particular occurrence, which matters for repeating
            // events.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(event.d));
            // Needed because c need not be an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                c.startActivity(intent);
            } catch (Exception ex) {
                // If no app can handle the event, the failure is printed and the tap does nothing
                // else.
                ex.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    public static class b extends RecyclerView.ViewHolder {
        public final TextView t;
        public final TextView u;

        public b(View view) {
            super(view);
            t = view.findViewById(R.id.tv_event_title);
            u = view.findViewById(R.id.tv_event_time);
        }
    }
}

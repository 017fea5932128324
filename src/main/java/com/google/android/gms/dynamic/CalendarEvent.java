/*
 * A plain holder filled from one calendar provider row. Begin and end stay as text, and
 * CalendarEventAdapter parses them with Long.parseLong when it binds a row and when a row is
 * tapped.
 */
package com.google.android.gms.dynamic;

/**
 * One occurrence of a calendar event: a event id, b title, c begin and d end as epoch
 * milliseconds in decimal text (what CalendarEdgeView.formatTime reads), e all day.
 */
public class CalendarEvent {
    public long a;
    public String b;
    public String c;
    public String d;
    public boolean e;

    public CalendarEvent(long id, String title, String begin, String end, boolean allDay) {
        a = id;
        b = title;
        c = begin;
        d = end;
        e = allDay;
    }
}

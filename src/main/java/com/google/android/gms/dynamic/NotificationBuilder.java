/*
 * Callers fill plain public fields, and build() applies them all just before the compat builder
 * assembles the notification. actions is the builder's own mActions list, so anything added to it
 * appears in the result.
 */
package com.google.android.gms.dynamic;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.List;

/**
 * androidx.core.app.NotificationCompat.Builder, filled through fields: notification.icon is the
 * small icon; build() applies the fields.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent;
    public int color, priority;
    /**
     * This is the same list object as mActions, taken when the builder is constructed, not a copy.
     */
    public final List<NotificationCompat.Action> actions = mActions;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /**
     * Gives static access to the builder's protected length limit, for text set outside build().
     */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        // Every field is applied on each build, so unset ones pass their defaults: small icon 0,
        // null title and text, colour 0 and priority 0, which is PRIORITY_DEFAULT.
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setColor(color);
        setPriority(priority);
        return super.build();
    }
}

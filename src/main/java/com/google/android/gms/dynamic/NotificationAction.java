/*
 * Adds nothing to NotificationCompat.Action: the constructor passes the icon resource, the title
 * and the PendingIntent straight to it.
 */
package com.google.android.gms.dynamic;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core.app.NotificationCompat.Action.
 */
public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}

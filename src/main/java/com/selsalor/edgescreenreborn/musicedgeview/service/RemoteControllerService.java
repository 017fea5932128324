/*
 * Notification listener that, for each posted notification that is not ongoing, sends
 * EDGE_LIGHTING_NEW_NOTIFICATION inside the app with the posting package in PACKAGE_NAME. A start
 * intent carrying ACTION_DESTROY_SERVICE stops it, and any other start intent does nothing.
 */
package com.selsalor.edgescreenreborn.musicedgeview.service;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The notification listener. Being enabled gives the music panel its access to the media
 * sessions, and each new notification asks the edge service for edge lighting.
 */
public class RemoteControllerService extends NotificationListenerService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The edge service sends ACTION_DESTROY_SERVICE as it goes; the system binding stays.
        if (intent != null && "ACTION_DESTROY_SERVICE".equals(intent.getAction())) {
            stopSelf();
        }
        // START_NOT_STICKY means the system does not start the service again through this method
        // after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing ones (players, the edge service's own) update often and do not light the edge.
        if (sbn.isOngoing()) return;
        Intent intent = new Intent("EDGE_LIGHTING_NEW_NOTIFICATION");
        intent.putExtra("PACKAGE_NAME", sbn.getPackageName());
        // The broadcast is local, so only receivers registered with LocalBroadcastManager in this
        // process get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}

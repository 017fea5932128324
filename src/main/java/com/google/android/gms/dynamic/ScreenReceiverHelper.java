/*
 * Holds a screen-off filter, a callback and a receiver. When the receiver gets a broadcast, it
 * passes the action string to the callback.
 */
package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for the screen turning off and tells the callback.
 */
public class ScreenReceiverHelper {
    public final Context context;
    /**
     * Only ACTION_SCREEN_OFF is matched. Nothing in this class registers the receiver with it.
     */
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
    public ReceiverCallback callback;
    public Receiver receiver;

    public ScreenReceiverHelper(Context context) {
        this.context = context;
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no callback set, a broadcast is ignored.
            if (callback != null) {
                callback.a(intent.getAction());
            }
        }
    }
}

package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * androidx.localbroadcastmanager.content.LocalBroadcastManager, which is final: held and
 * forwarded.
 */
public final class ag {
    public final LocalBroadcastManager manager;

    public ag(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static ag a(Context context) {
        return new ag(LocalBroadcastManager.getInstance(context));
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public boolean c(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void d(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}

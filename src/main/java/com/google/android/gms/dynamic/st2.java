/*
 * Refreshes the tool edge panel's buttons by giving each one an icon drawable and, for
 * toggle-style buttons, an on/off state read from the system. call() walks the view's buttons
 * list, turns each button's tag string into an index with a first switch, and a second switch on
 * that index sets the button's r field to a drawable and, for some tags, its s field. System state
 * comes from the managers held by the ToolEdgeView. The list is changed in place and then
 * returned.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.tooledge.view.ToolEdgeView;

import java.util.concurrent.Callable;

public final class st2 implements Callable {
    public final ToolEdgeView l;

    public st2(ToolEdgeView toolEdgeView) {
        this.l = toolEdgeView;
    }

    @Override
    public final Object call() {
        Context context;
        int i;
        ToolEdgeView toolEdgeView = this.l;
        // Refresh every button's icon and, for toggle buttons, its current on/off state
        for (mt2 toolButton : toolEdgeView.buttons) {
            String tag = toolButton.p;
            // index starts at -1, so a tag matching none of the twenty names skips every case
            // below and leaves that button's fields as they were.
            int index = -1;
            switch (tag) {
                case "TAG_BUTTON_BLUETOOTH":
                    index = 0;
                    break;
                case "TAG_BUTTON_LAST_APP":
                    index = 1;
                    break;
                case "TAG_BUTTON_AIRPLANE":
                    index = 2;
                    break;
                case "TAG_BUTTON_AUTO_BRIGHTNESS":
                    index = 3;
                    break;
                case "TAG_BUTTON_SPLIT_SCREEN":
                    index = 4;
                    break;
                case "TAG_BUTTON_AUTO_ROTATE":
                    index = 5;
                    break;
                case "TAG_BUTTON_BACK":
                    index = 6;
                    break;
                case "TAG_BUTTON_DATA":
                    index = 7;
                    break;
                case "TAG_BUTTON_HOME":
                    index = 8;
                    break;
                case "TAG_BUTTON_LOCK":
                    index = 9;
                    break;
                case "TAG_BUTTON_WIFI":
                    index = 10;
                    break;
                case "TAG_BUTTON_FLASH":
                    index = 11;
                    break;
                case "TAG_BUTTON_POWER":
                    index = 12;
                    break;
                case "TAG_BUTTON_RECENT":
                    index = 13;
                    break;
                case "TAG_BUTTON_SILENT":
                    index = 14;
                    break;
                case "TAG_BUTTON_QUICK_SETTING":
                    index = 15;
                    break;
                case "TAG_BUTTON_ASSISTANT":
                    index = 16;
                    break;
                case "TAG_BUTTON_SCREENSHOT":
                    index = 17;
                    break;
                case "TAG_BUTTON_LOCATION":
                    index = 18;
                    break;
                case "TAG_BUTTON_NOTIFICATION":
                    index = 19;
                    break;
            }
            // Each case loads the icon from the view's context into r, and toggle buttons also set
            // s; for example TAG_BUTTON_WIFI maps to 10, so r becomes ic_soft_wifi and s becomes
            // wifiManager.isWifiEnabled().
            switch (index) {
                case 0:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_bluetooth);
                    // Bluetooth state is read straight from the view's adapter without a try, so
                    // an exception thrown here leaves call() instead of falling back to false.
                    toolButton.s = toolEdgeView.bluetoothAdapter.isEnabled();
                    break;
                case 1:
                    context = toolEdgeView.context;
                    // Action-only buttons such as last app get just an icon; s is not written, so
                    // it keeps whatever value it held before this refresh.
                    i = R.drawable.ic_soft_last_app;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 2:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_airplanemode);
                    try {
                        // The airplane_mode_on setting is read with a default of 0, so a missing
                        // value counts as off, and any read failure also sets s to false.
                        toolButton.s = Settings.System.getInt(toolEdgeView.context.getContentResolver(), "airplane_mode_on", 0) == 1;
                    } catch (Exception e) {
                        toolButton.s = false;
                    }
                    break;
                case 3:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_auto_brightness);
                    // Auto brightness and auto rotate are decided by ToolEdgeView helpers, each
                    // given the view's own context.
                    toolButton.s = toolEdgeView.isAutoBrightnessEnabled(toolEdgeView.context);
                    break;
                case 4:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_split;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 5:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_rotate);
                    toolButton.s = toolEdgeView.isAutoRotateEnabled(toolEdgeView.context);
                    break;
                case 6:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_back;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 7:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_data);
                    try {
                        NetworkInfo activeNetworkInfo = toolEdgeView.connectivityManager.getActiveNetworkInfo();
                        // Mobile data counts as on only when an active network exists and its type
                        // is 0, ConnectivityManager.TYPE_MOBILE; Wi-Fi, no connection or an
                        // exception all give false.
                        toolButton.s = activeNetworkInfo != null && activeNetworkInfo.getType() == 0;
                    } catch (Exception e) {
                        toolButton.s = false;
                    }
                    break;
                case 8:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_home;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 9:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_lock;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 10:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_wifi);
                    // Wi-Fi state comes from the view's WifiManager with no fallback, so an
                    // exception here also propagates out of call().
                    toolButton.s = toolEdgeView.wifiManager.isWifiEnabled();
                    break;
                case 11:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_flash;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 12:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_power;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 13:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_recent;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 14:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_silent);
                    try {
                        AudioManager audioManager = toolEdgeView.audioManager;
                        // Ringer mode 0 is AudioManager.RINGER_MODE_SILENT, the only mode that
                        // marks the button on; a null AudioManager marks it off.
                        toolButton.s = audioManager != null && audioManager.getRingerMode() == 0;
                    } catch (Exception e) {
                        toolButton.s = false;
                    }
                    break;
                case 15:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_settings;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 16:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_assistant;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 17:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_screenshot;
                    toolButton.r = context.getDrawable(i);
                    break;
                case 18:
                    context = toolEdgeView.context;
                    toolButton.r = context.getDrawable(R.drawable.ic_soft_location);
                    // Location counts as on only when the gps provider is enabled; other providers
                    // are not checked.
                    toolButton.s = toolEdgeView.locationManager.isProviderEnabled("gps");
                    break;
                case 19:
                    context = toolEdgeView.context;
                    i = R.drawable.ic_soft_notification;
                    toolButton.r = context.getDrawable(i);
                    break;
            }
        }
        // The returned list is the view's own buttons list, now carrying the refreshed icons and
        // states.
        return toolEdgeView.buttons;
    }
}

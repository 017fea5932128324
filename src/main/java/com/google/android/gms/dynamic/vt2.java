/*
 * Callable that prepares the tool-edge buttons. It sets each mt2 button's icon drawable r from its
 * tag p. For toggle buttons it also reads the current system state into s. Those toggles are
 * location, wifi, silent, auto-brightness, auto-rotate, airplane mode, bluetooth and mobile data.
 * It uses the managers and context held by the ToolEdgeView and returns the same list, with its
 * buttons changed in place.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.tooledge.view.ToolEdgeView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class vt2 implements Callable {
    public final ToolEdgeView l;
    public final List m;

    public vt2(ToolEdgeView toolEdgeView, List list) {
        this.l = toolEdgeView;
        this.m = list;
    }

    @Override
    public final Object call() {
        ToolEdgeView toolEdgeView = this.l;
        List list = this.m;
        // Throws NullPointerException if the view is null, before any button is changed.
        Objects.requireNonNull(toolEdgeView);
        Iterator it = list.iterator();
        while (true) {
            // Reset on each pass, so a toggle whose check fails or throws ends up with s set to
            // false.
            boolean enabled = false;
            if (!it.hasNext()) {
                // The loop ends only here, once every button has been handled.
                return list;
            }
            mt2 button = (mt2) it.next();
            // Toggle buttons also get their current on/off state; the others only get an icon.
            switch (button.p) {
                case "TAG_BUTTON_LOCATION":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_location);
                    // Only the "gps" provider is checked, so location reads as off when just
                    // network location is enabled.
                    enabled = toolEdgeView.locationManager.isProviderEnabled("gps");
                    break;
                case "TAG_BUTTON_NOTIFICATION":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_notification);
                    // continue skips the assignment of s at the end of the loop, so buttons that
                    // are not toggles keep their previous s value.
                    continue;
                case "TAG_BUTTON_RECENT":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_recent);
                    continue;
                case "TAG_BUTTON_SPLIT_SCREEN":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_split);
                    continue;
                case "TAG_BUTTON_WIFI":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_wifi);
                    enabled = toolEdgeView.wifiManager.isWifiEnabled();
                    break;
                case "TAG_BUTTON_HOME":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_home);
                    continue;
                case "TAG_BUTTON_QUICK_SETTING":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_settings);
                    continue;
                case "TAG_BUTTON_LAST_APP":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_last_app);
                    continue;
                case "TAG_BUTTON_ASSISTANT":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_assistant);
                    continue;
                case "TAG_BUTTON_SILENT":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_silent);
                    try {
                        AudioManager audioManager = toolEdgeView.audioManager;
                        // A ringer mode of 0 is AudioManager.RINGER_MODE_SILENT, so vibrate mode
                        // (1) and normal mode (2) both read as off; a missing audio manager or an
                        // exception also leaves the toggle off.
                        if (audioManager != null && audioManager.getRingerMode() == 0) {
                            enabled = true;
                        }
                        break;
                    } catch (Exception e) {
                        break;
                    }
                case "TAG_BUTTON_AUTO_BRIGHTNESS":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_auto_brightness);
                    enabled = toolEdgeView.isAutoBrightnessEnabled(toolEdgeView.context);
                    break;
                case "TAG_BUTTON_AUTO_ROTATE":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_rotate);
                    enabled = toolEdgeView.isAutoRotateEnabled(toolEdgeView.context);
                    break;
                case "TAG_BUTTON_FLASH":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_flash);
                    continue;
                case "TAG_BUTTON_AIRPLANE":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_airplanemode);
                    try {
                        Context context7 = toolEdgeView.context;
                        // The setting defaults to 0 when it is absent, and only the value 1 counts
                        // as airplane mode on; an exception leaves the toggle off.
                        if (Settings.System.getInt(context7.getContentResolver(), "airplane_mode_on", 0) == 1) {
                            enabled = true;
                        }
                        break;
                    } catch (Exception e2) {
                        break;
                    }
                case "TAG_BUTTON_BLUETOOTH":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_bluetooth);
                    enabled = toolEdgeView.bluetoothAdapter.isEnabled();
                    break;
                case "TAG_BUTTON_SCREENSHOT":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_screenshot);
                    continue;
                case "TAG_BUTTON_DATA":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_data);
                    try {
                        NetworkInfo activeNetworkInfo = toolEdgeView.connectivityManager.getActiveNetworkInfo();
                        // Type 0 is ConnectivityManager.TYPE_MOBILE, so data reads as on only when
                        // the active network is mobile; while connected over wifi, it reads off
                        // even if mobile data is enabled.
                        if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
                            enabled = true;
                            break;
                        }
                    } catch (Exception e3) {
                    }
                    break;
                case "TAG_BUTTON_LOCK":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_lock);
                    continue;
                case "TAG_BUTTON_BACK":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_back);
                    continue;
                case "TAG_BUTTON_POWER":
                    button.r = toolEdgeView.context.getDrawable(R.drawable.ic_soft_power);
                    continue;
                // Unknown tags get no icon, and their s is left as it was.
                default:
                    continue;
            }
            // Reached only through break, which means only toggle buttons get their s field
            // written.
            button.s = enabled;
        }
    }
}

/*
 * Runs a system-wide action (back, home, recents and the like) through the accessibility service's
 * live instance. With no instance, it opens the accessibility settings screen instead. One shared
 * dispatcher, built lazily from the application context, serves every caller, and each named
 * method is a one-line call into perform with its GLOBAL_ACTION constant.
 */
package com.google.android.gms.dynamic;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeAccessibilityService;

/**
 * Performs the gesture actions as global actions of EdgeAccessibilityService. While that service
 * is not enabled, each action opens the accessibility settings so the user can turn it on.
 */
public class ActionDispatcher {
    public static ActionDispatcher instance;
    public final Context context;

    public ActionDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads racing on first use still create a single instance. Only the
     * application context is stored, so the singleton never holds an activity.
     */
    public static synchronized ActionDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new ActionDispatcher(context.getApplicationContext());
        }
        return instance;
    }

    public void perform(int action) {
        // Read once into a local, so the null check and the call always see the same instance.
        EdgeAccessibilityService service = EdgeAccessibilityService.instance;
        if (service != null) {
            service.performGlobalAction(action);
        } else {
            // FLAG_ACTIVITY_NEW_TASK is required because the stored context is the application
            // context, not an activity; without it startActivity throws.
            context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void goBack() {
        perform(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    public void goHome() {
        perform(AccessibilityService.GLOBAL_ACTION_HOME);
    }

    public void openRecents() {
        perform(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    public void openNotifications() {
        perform(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
    }

    public void openQuickSettings() {
        perform(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
    }

    // Lock and screenshot exist from Android P; earlier the action does nothing.
    public void lockScreen() {
        perform(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
    }

    public void openPowerDialog() {
        perform(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
    }

    public void takeScreenshot() {
        perform(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
    }

    public void toggleSplitScreen() {
        perform(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
    }
}

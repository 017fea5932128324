/*
 * Keeps the connected accessibility service in a static field where other code can reach it. The
 * field is set when the system connects the service and cleared on unbind, so readers must check
 * it for null before every use.
 */
package com.selsalor.edgescreenreborn.edgemain.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * Lets ActionDispatcher perform the gesture actions (back, home, recents ...). It listens to no
 * events; it only records the running instance while the user has it enabled.
 */
public class EdgeAccessibilityService extends AccessibilityService {
    public static EdgeAccessibilityService instance;

    @Override
    protected void onServiceConnected() {
        instance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}

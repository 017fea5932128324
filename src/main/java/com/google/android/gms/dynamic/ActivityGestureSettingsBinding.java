/*
 * Looks up the gesture settings screen's views once and keeps each in a field, so callers reach
 * them without further lookups. a() inflates the layout and builds the binding around its root.
 */
package com.google.android.gms.dynamic;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem5;
import com.tools.reborn.edgescreen.R;

/**
 * View binding of activity_gesture_settings: a the root, b the ad slot, c to f the swipe, click,
 * double click and long click rows, g the toolbar.
 */
public final class ActivityGestureSettingsBinding {
    public final LinearLayout a;
    public final FrameLayout b;
    public final SettingsItem5 c;
    public final SettingsItem5 d;
    public final SettingsItem5 e;
    public final SettingsItem5 f;
    public final LayoutToolbarBinding g;

    /**
     * findViewById gives null for an id the layout lacks, so each field is only as complete as
     * activity_gesture_settings.
     */
    public ActivityGestureSettingsBinding(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.fl_adplaceholder);
        this.c = root.findViewById(R.id.gesture_1);
        this.d = root.findViewById(R.id.gesture_2);
        this.e = root.findViewById(R.id.gesture_3);
        this.f = root.findViewById(R.id.gesture_4);
        this.g = LayoutToolbarBinding.a(root.findViewById(R.id.toolbar));
    }

    public static ActivityGestureSettingsBinding a(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes wait until it is placed.
        // The cast needs the layout's root to be a LinearLayout.
        return new ActivityGestureSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_gesture_settings, null, false));
    }
}

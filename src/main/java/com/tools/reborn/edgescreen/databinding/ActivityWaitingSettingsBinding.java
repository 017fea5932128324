/*
 * Holds typed references to the views of activity_waiting_settings: the type and color rows, size
 * and position seek bars, several switches, floating-button seek bars and an ad container. All are
 * looked up once from the inflated root. inflate builds a detached tree, and the constructor binds
 * an existing one, after which callers read the public final fields.
 */
package com.tools.reborn.edgescreen.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.dynamic.LayoutToolbarBinding;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem5;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;
import com.tools.reborn.edgescreen.R;

/**
 * View binding of activity_waiting_settings.
 */
public final class ActivityWaitingSettingsBinding {
    public final LinearLayout root;
    public final LayoutToolbarBinding toolbar;
    public final SettingsItem5 waitingType;
    public final SettingsItem6 waitingColor;
    public final EditableSeekBar waitingWidth;
    public final EditableSeekBar waitingHeight;
    public final EditableSeekBar waitingPosition;
    public final SwitchCompat swWaitingInvisible;
    public final SwitchCompat swWaitingVibration;
    public final SwitchCompat swFullScreenCheck;
    public final SwitchCompat swAssistiveTouch;
    public final EditableSeekBar floatingSize;
    public final EditableSeekBar floatingRadius;
    public final EditableSeekBar floatingIdleOpacity;
    public final FrameLayout adContainer;

    public ActivityWaitingSettingsBinding(LinearLayout root) {
        this.root = root;
        // The included toolbar is wrapped in its own binding object rather than kept as a bare
        // view.
        toolbar = LayoutToolbarBinding.a(root.findViewById(R.id.toolbar));
        // Each lookup returns null if the layout has no view with that id. Each field's declared
        // type must match the view the layout really holds, or the assignment throws
        // ClassCastException.
        waitingType = root.findViewById(R.id.waiting_type);
        waitingColor = root.findViewById(R.id.waiting_color);
        waitingWidth = root.findViewById(R.id.waiting_width);
        waitingHeight = root.findViewById(R.id.waiting_height);
        waitingPosition = root.findViewById(R.id.waiting_position);
        swWaitingInvisible = root.findViewById(R.id.sw_waiting_invisible);
        swWaitingVibration = root.findViewById(R.id.sw_waiting_vibration);
        swFullScreenCheck = root.findViewById(R.id.sw_full_screen_check);
        swAssistiveTouch = root.findViewById(R.id.sw_assistive_touch);
        // The floating size, radius and idle-opacity bars are bound the same way as the
        // waiting-strip bars above. They differ only in id.
        floatingSize = root.findViewById(R.id.floating_size);
        floatingRadius = root.findViewById(R.id.floating_radius);
        floatingIdleOpacity = root.findViewById(R.id.floating_idle_opacity);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static ActivityWaitingSettingsBinding inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent and left unattached. The layout's root element
        // must be a LinearLayout for the cast to succeed.
        return new ActivityWaitingSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_waiting_settings, null, false));
    }
}

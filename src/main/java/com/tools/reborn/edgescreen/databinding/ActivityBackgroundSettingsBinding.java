/*
 * Holds typed references to the views of activity_background_settings, looked up once from the
 * inflated root. Callers use inflate to get a detached tree, or pass an existing root to the
 * constructor, then read the public final fields.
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
 * View binding of activity_background_settings.
 */
public final class ActivityBackgroundSettingsBinding {
    public final LinearLayout root;
    public final LayoutToolbarBinding toolbar;
    public final SettingsItem5 bgType;
    public final SettingsItem6 bgColor;
    public final EditableSeekBar bgOpacity;
    public final EditableSeekBar bgBlur;
    public final SwitchCompat swBgDarker;
    public final SwitchCompat swFullScreen;
    public final FrameLayout adContainer;

    public ActivityBackgroundSettingsBinding(LinearLayout root) {
        this.root = root;
        // The toolbar is an included layout, so it gets its own binding object built from the
        // included view and not a plain view reference.
        toolbar = LayoutToolbarBinding.a(root.findViewById(R.id.toolbar));
        // findViewById returns null when an id is missing, so a field can be null if the layout
        // lacks that view.
        bgType = root.findViewById(R.id.bg_type);
        bgColor = root.findViewById(R.id.bg_color);
        bgOpacity = root.findViewById(R.id.bg_opacity);
        bgBlur = root.findViewById(R.id.bg_blur);
        swBgDarker = root.findViewById(R.id.sw_bg_darker);
        swFullScreen = root.findViewById(R.id.sw_full_screen);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static ActivityBackgroundSettingsBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false leaves the tree detached. The cast
        // requires the layout's root element to be a LinearLayout, and any other root fails here
        // with a ClassCastException.
        return new ActivityBackgroundSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_background_settings, null, false));
    }
}

/*
 * Fills the activity's ViewPager and BottomNavigationView fields from the decor view by id,
 * throwing through Utils.findRequiredViewAsType if either is missing or of another type, so it
 * must run after setContentView.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class VoiceRecorderActivity_ViewBinding implements Unbinder {
    public VoiceRecorderActivity_ViewBinding(VoiceRecorderActivity activity, View view) {
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'",
                ViewPager.class);
        activity.bottomNavigationView = Utils.findRequiredViewAsType(view,
                R.id.bottom_navigation,
                "field 'bottomNavigationView'",
                BottomNavigationView.class);
    }
    /**
     * Does nothing, so the activity keeps both view references.
     */
    @Override public void unbind() {}
}

/*
 * Fills the ViewPager and BottomNavigationView fields of a CalendarSettingsActivity from the given
 * root, throwing IllegalStateException when either id is absent or has the wrong type.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class CalendarSettingsActivity_ViewBinding implements Unbinder {
    

    public CalendarSettingsActivity_ViewBinding(CalendarSettingsActivity calendarSettingsActivity, View view) {
        
        calendarSettingsActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        calendarSettingsActivity.bottomNavigationView = Utils.findRequiredViewAsType(view, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }
    
    /**
     * Both fields stay set after unbind.
     */
    @Override public void unbind() {}
}

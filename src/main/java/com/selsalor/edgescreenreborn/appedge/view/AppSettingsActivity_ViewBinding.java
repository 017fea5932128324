/*
 * Fills the activity's viewPager and bottomNavigationView from the given view by id. Either lookup
 * throws if its view is missing or of another type, and unbind() does nothing.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
    public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {

    }
}

/*
 * Looks up the bottom navigation and the pager inside source and assigns them to the activity's
 * fields. A view that is missing or of another type fails during construction, with the field name
 * in the message. unbind does nothing, so the fields keep their views.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class LinkSettingsActivity_ViewBinding implements Unbinder {
    public LinkSettingsActivity_ViewBinding(LinkSettingsActivity target, View source) {
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }
    @Override public void unbind() {}
}

package com.selsalor.edgescreenreborn.linkedge.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class LinkSettingsActivity_ViewBinding implements Unbinder {
    public LinkSettingsActivity_ViewBinding(LinkSettingsActivity target, View source) {
        target.bottomNavigationView = vn.b(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.viewPager = vn.b(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }
    @Override public void unbind() {}
}

package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class ChooseAudioDefaultActivity_ViewBinding implements Unbinder {
    public ChooseAudioDefaultActivity_ViewBinding(ChooseAudioDefaultActivity activity, View view) {
        activity.viewPager = vn.b(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        activity.bottomNavigationView = vn.b(view, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }
    @Override public void unbind() {}
}

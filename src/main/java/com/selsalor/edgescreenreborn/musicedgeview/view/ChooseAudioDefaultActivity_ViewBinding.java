/*
 * Binds the activity's pager and bottom bar by id from the decor view given to ButterKnife.bind;
 * each lookup throws, naming the quoted field, if the view is missing or is of another type.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

public class ChooseAudioDefaultActivity_ViewBinding implements Unbinder {
    public ChooseAudioDefaultActivity_ViewBinding(ChooseAudioDefaultActivity activity, View view) {
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        activity.bottomNavigationView = Utils.findRequiredViewAsType(view, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }
    /**
     * Does nothing, so the bound fields keep their views.
     */
    @Override public void unbind() {}
}

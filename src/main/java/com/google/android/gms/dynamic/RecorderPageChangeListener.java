/*
 * On each page selection, checks the bottom navigation item with the same index. The activity's
 * field is read on every call, so a navigation view set after construction is still found.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;

/**
 * Marks the bottom bar item of the page the recorder's pager turned to.
 */
public final class RecorderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VoiceRecorderActivity a;

    public RecorderPageChangeListener(VoiceRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void onPageSelected(int position) {
        a.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}

/*
 * Ad listener of the default audio screen. d receives a y40 and sets adViewContainer to GONE, so
 * the empty slot takes no room in the layout.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;

/**
 * The music settings banner's listener: a failed load hides the slot.
 */
public final class fq2 extends o40 {
    public final ChooseAudioDefaultActivity a;

    public fq2(ChooseAudioDefaultActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 result) {
        a.adViewContainer.setVisibility(View.GONE);
    }
}

/*
 * Ad listener of the voice recorder screen. d receives a y40 and sets adContainer to GONE, so the
 * empty slot takes no layout space.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;

/**
 * The recorder screen's banner listener: a failed load hides the slot.
 */
public final class lw2 extends o40 {
    public final VoiceRecorderActivity a;

    public lw2(VoiceRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 loadAdError) {
        a.adContainer.setVisibility(View.GONE);
    }
}

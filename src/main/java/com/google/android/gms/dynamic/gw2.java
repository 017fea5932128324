package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;

/**
 * The answer to the recorder's permission request: nothing to do either way, the panel checks
 * again on its next tap.
 */
public final class gw2 implements i13<Boolean> {
    public final VoiceRecorderActivity a;

    public gw2(VoiceRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(Boolean granted) {
    }
}

/*
 * A no-op success callback: true and false are both ignored, and the activity reference is never
 * touched.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the recorder's permission request: nothing to do either way, the panel checks
 * again on its next tap.
 */
public final class RecorderPermissionConsumer implements Consumer<Boolean> {
    public final VoiceRecorderActivity a;

    public RecorderPermissionConsumer(VoiceRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

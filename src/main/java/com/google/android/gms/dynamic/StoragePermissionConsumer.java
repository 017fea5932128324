/*
 * Subscribes to the audio chooser's storage permission result; accept ignores the value, so a
 * grant and a denial take the same path.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the music settings' storage permission request: nothing to do either way.
 */
public final class StoragePermissionConsumer implements Consumer<Boolean> {
    public final ChooseAudioDefaultActivity l;

    public StoragePermissionConsumer(ChooseAudioDefaultActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the music settings' storage permission request: nothing to do either way.
 */
public final class lp2 implements Consumer<Boolean> {
    public final ChooseAudioDefaultActivity l;

    public lp2(ChooseAudioDefaultActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

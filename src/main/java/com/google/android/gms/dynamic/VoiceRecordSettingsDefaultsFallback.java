/*
 * Works as an error-resume function: an lh error becomes a new rj2 built from the edge model's l,
 * so the editor still receives settings, and any other Throwable is emitted again unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordSettingsFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A recorder edge with no stored settings is edited from the defaults; other load errors pass on.
 */
public final class VoiceRecordSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final VoiceRecordSettingsFragment a;

    public VoiceRecordSettingsDefaultsFallback(VoiceRecordSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        // Only lh is recovered; an error of any other type still ends the load.
        if (error instanceof lh) {
            return Single.just(new rj2(a.edgeModel.l));
        }
        return Single.error(error);
    }
}

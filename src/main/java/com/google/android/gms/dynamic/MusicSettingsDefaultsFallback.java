/*
 * Resume function for the music settings load. An lh error is swapped for Single.just of a new rj2
 * keyed by edgeModel.l, the edge id, and any other Throwable is re-emitted unchanged through
 * Single.error.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicSettingsFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A music edge with no stored settings is edited from the defaults; other load errors pass on.
 */
public final class MusicSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final MusicSettingsFragment a;

    public MusicSettingsDefaultsFallback(MusicSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(a.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Same shape as the contacts editor's fallback, a Function from Throwable to Single. A missing row
 * yields a default rj2 whose id comes from edgeModel.l.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * No settings stored for the dual apps edge yet (lh): go on with the defaults for its id; any
 * other error stays an error.
 */
public final class DualSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final DualSettingsActivity l;

    public DualSettingsDefaultsFallback(DualSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Resume function for the settings load. An lh error becomes a fresh rj2 built for the edge's id
 * l, so the editor opens just as it would for a stored row. Any other error is emitted again
 * unchanged.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * An app edge without stored settings (lh) gets the defaults; any other error passes on.
 */
public final class AppSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final AppFragment l;

    public AppSettingsDefaultsFallback(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Resume function for the link edge's settings load. An lh error becomes Single.just of a new rj2
 * built from edgeModel.l, the edge id, so the editor still opens. Every other Throwable is
 * re-emitted unchanged through Single.error.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * No stored settings (lh) gives the defaults of the link editor's edge; any other error is passed
 * on.
 */
public final class LinkSettingsDefaultsFallback implements Function<Throwable, Single<rj2>> {
    public final LinkFragment l;

    public LinkSettingsDefaultsFallback(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Error fallback for a settings load: the "none stored" error becomes a default settings object
 * for the edge being edited.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * No stored settings (lh) gives the defaults of the quick tools editor's edge; any other error is
 * passed on.
 */
public final class EdgeConfigMapper implements Function<Throwable, Single<rj2>> {
    public final ToolFragment l;

    public EdgeConfigMapper(ToolFragment fragment) {
        this.l = fragment;
    }

    @Override
    public Single<rj2> apply(Throwable error) {
        if (error instanceof lh) {
            // The default is built for edgeModel.l and is not written to the database here.
            return Single.just(new rj2(l.edgeModel.l));
        }
        return Single.error(error);
    }
}

/*
 * Callable that sets each o72 item's t field to what rq2.x returns for the recent-edge view's
 * context and the item's q and r fields. It changes the items in place and returns the same list
 * it was given.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.recentedge.view.RecentEdgeView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class vq2 implements Callable {
    public final RecentEdgeView l;
    public final List m;

    public vq2(RecentEdgeView recentEdgeView, List list) {
        this.l = recentEdgeView;
        this.m = list;
    }

    @Override
    public final Object call() {
        RecentEdgeView recentEdgeView = this.l;
        List list = this.m;
        // Throws NullPointerException if the view is null, before any item is changed.
        Objects.requireNonNull(recentEdgeView);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            o72 item = (o72) it.next();
            item.t = rq2.x(recentEdgeView.context, item.q, item.r);
        }
        return list;
    }
}

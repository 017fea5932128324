/*
 * Walks the given shortcuts in place, rebuilding each intent from its URI string and loading its
 * app's icon, then returns the same list.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Readies the panel's shortcuts: each gets its intent back from the stored URI (none when it no
 * longer parses) and the icon of the activity that handles it.
 */
public final class ShortcutResolveTask implements Callable<List<xr2>> {
    public final ShortcutEdgeView l;
    public final List<xr2> m;

    public ShortcutResolveTask(ShortcutEdgeView view, List<xr2> items) {
        this.l = view;
        this.m = items;
    }

    @Override
    public List<xr2> call() {
        for (xr2 item : m) {
            try {
                item.l = Intent.parseUri(item.t, 0);
            } catch (Exception e) {
                item.l = null;
            }
            // The icon lookup needs a package; rows without q keep whatever u they had.
            if (item.q != null) {
                item.u = rq2.x(l.context, item.q, item.r);
            }
        }
        return m;
    }
}

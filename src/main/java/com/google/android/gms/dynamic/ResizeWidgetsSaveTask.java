/*
 * Matches the edge's stored widgets against the page's list by field a. Rows gone from the page
 * are deleted and their host ids released. The rest are rewritten with new order indices.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.widgetedge.view.ResizeWidgetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Save of the resize page (run off the main thread): the listed widgets take their place in the
 * list as order e and keep their heights f; the edge's stored widgets no longer listed are
 * deleted and their ids given back to the host.
 */
public final class ResizeWidgetsSaveTask implements Callable<Object> {
    public final ResizeWidgetFragment a;

    public ResizeWidgetsSaveTask(ResizeWidgetFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Object call() {
        WidgetDaoBase dao = (WidgetDaoBase) a.database.b.x();
        // The loops and writes work on this copy, so the order indices written below belong to one
        // fixed snapshot.
        List<jz2> kept = new ArrayList<>(a.selectedWidgets);
        List<jz2> removed = new ArrayList<>();
        for (jz2 stored : dao.find(a.edgeModel.l)) {
            boolean listed = false;
            for (jz2 widget : kept) {
                // This is a full scan per stored row, so the cost is stored × kept. A match on
                // field a marks the row as still wanted.
                listed |= widget.a == stored.a;
            }
            if (!listed) {
                removed.add(stored);
                // Field b is the id passed to the widget host. It is released here, before the row
                // delete below runs.
                a.widgetHost.deleteAppWidgetId(stored.b);
            }
        }
        for (int i = 0; i < kept.size(); i++) {
            // Order follows list position: the first listed widget gets 0 and the third gets 2.
            kept.get(i).e = i;
        }
        // Deletes run before the kept rows are written. The two DAO calls are not wrapped in a
        // transaction here.
        dao.d(removed);
        dao.c(kept);
        return null;
    }
}

/*
 * A Callable whose null result only signals that it has finished. It snapshots selectedLinks
 * first. Then, in one transaction, it stamps each link with the edge id (e) and its position (f),
 * deletes the edge's old links, inserts the list, and rewrites the settings row, falling back to
 * edgeStyle when none is stored.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Saves the link editor's links as the edge's links, in their order, then stores the edge's
 * settings row again so the panels, which follow that row, show them.
 */
public final class LinksSaveTask implements Callable<Object> {
    public final LinkFragment l;

    public LinksSaveTask(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public Object call() {
        long edgeId = l.edgeModel.l;
        // Copying here means later edits to selectedLinks can't change what gets saved.
        ArrayList<zn2> links = new ArrayList<>(l.selectedLinks);
        AppDatabase database = DatabaseHelper.a(l.context).b;
        database.runInTransaction(() -> {
            // Positions follow list order, so a list of three links is stored with f set to 0, 1
            // and 2.
            for (int i = 0; i < links.size(); i++) {
                links.get(i).e = edgeId;
                links.get(i).f = i;
            }
            database.linkDao().b(edgeId);
            database.linkDao().c(links);
            rj2 settings = database.u().find(edgeId);
            database.u().a(settings != null ? settings : l.edgeStyle);
        });
        return null;
    }
}

/*
 * Callable that writes the manager's list to the database. It first deletes stored edges that are
 * missing from the shown list, then inserts or replaces each shown edge with its index as
 * sortOrder. Finally it makes the shown list the new baseline for the next save.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Save: stores the shown edges in their order (new ones with default settings) and deletes the
 * stored ones no longer shown, with their settings.
 */
public final class EdgeManagerSaveTask implements Callable<Object> {
    public final EdgeManagerActivity a;

    public EdgeManagerSaveTask(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public Object call() {
        AppDatabase database = a.database.b;
        EdgeDao edges = database.p();
        EdgeSettingsDaoBase settings = database.u();
        List<EdgeModel> shown = new ArrayList<>(a.edgeList);
        for (EdgeModel stored : a.edgeItems) {
            boolean kept = false;
            for (EdgeModel edge : shown) {
                // Matched by id only, and the loop always runs to the end; a new edge's id of 0
                // never matches a stored row.
                kept |= edge.l == stored.l;
            }
            if (!kept) {
                edges.c(stored);
                settings.d(stored.l);
            }
        }
        // Example: stored ids 1, 2, 3 and shown [3, new, 1] delete 2, write 3 at order 0, insert
        // the new one at 1 with fresh settings, and write 1 at 2.
        for (int i = 0; i < shown.size(); i++) {
            EdgeModel edge = shown.get(i);
            edge.sortOrder = i;
            // Read before the insert replaces l with the returned row id.
            boolean added = edge.l == 0;
            edge.l = edges.b(edge);
            if (added) {
                settings.a(new rj2(edge.l));
            }
        }
        // The saved list becomes the baseline, so a second save neither deletes nor re-adds these
        // edges.
        a.edgeItems.clear();
        a.edgeItems.addAll(shown);
        return null;
    }
}

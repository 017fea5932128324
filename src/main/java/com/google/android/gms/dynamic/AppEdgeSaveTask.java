/*
 * Replaces an edge's stored app rows with the editor's list in one transaction and writes the
 * fresh ids back onto the items. It then stores the settings row again and returns the edge id.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import com.selsalor.edgescreenreborn.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the editor's apps and folders as the edge's, in their order, then stores the edge's
 * settings row again (the stored one, or the editor's) so the panels showing the edge reload.
 */
public final class AppEdgeSaveTask implements Callable<Object> {
    public final AppFragment l;

    public AppEdgeSaveTask(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public Object call() {
        long edgeId = l.edgeModel.l;
        // A copy, so the list cannot change mid-save. It holds the same o72 objects, so the
        // editor's items take the new ids and edge id too.
        ArrayList<o72> apps = new ArrayList<>(l.selectedApps);
        AppDatabase database = DatabaseHelper.a(l.context).b;
        // Delete and insert share one transaction, so a failed insert leaves the old rows in place
        // rather than an empty edge.
        database.runInTransaction(() -> {
            database.appEdgeDao().b(edgeId);
            // new ids in list order keep the order
            for (o72 app : apps) {
                app.l = 0;
                app.m = edgeId;
            }
            List<Long> ids = database.appEdgeDao().c(apps);
            for (int i = 0; i < apps.size(); i++) {
                apps.get(i).l = ids.get(i);
            }
        });
        rj2 settings = database.u().find(edgeId);
        database.u().a(settings != null ? settings : l.edgeSettings);
        return edgeId;
    }
}

package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Saves the quick tools editor's tools as the edge's tools, in their order, then stores the edge's
 * settings row again so the panels, which follow that row, show them.
 */
public final class SaveTask implements Callable<Object> {
    public final ToolFragment l;

    public SaveTask(ToolFragment fragment) {
        this.l = fragment;
    }

    @Override
    public Object call() {
        long edgeId = l.edgeModel.l;
        ArrayList<mt2> tools = new ArrayList<>(l.selectedApps);
        AppDatabase database = yd2.a(l.context).b;
        database.runInTransaction(() -> {
            for (int i = 0; i < tools.size(); i++) {
                tools.get(i).m = edgeId;
                tools.get(i).l = i;
            }
            database.toolDao().b(edgeId);
            database.toolDao().c(tools);
            rj2 settings = database.u().find(edgeId);
            database.u().a(settings != null ? settings : l.edgeConfig);
        });
        return null;
    }
}

/*
 * Wraps one of two save routines, chosen by constructor, in a single Callable so callers run
 * either the same way. The tools routine renumbers the tools, replaces the edge's tool rows and
 * re-stores its settings row in one transaction. The settings routine stamps the edge id on the
 * page's settings and stores them, returning them.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;
import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * An editor's save: the quick tools editor's tools, or the WhatsApp settings page's settings.
 * Either way the edge's settings row is stored again, and the panels showing the edge follow it.
 */
public final class SaveTask implements Callable<Object> {
    public final Callable<Object> l;

    /**
     * The tools as the edge's tools, in their order.
     */
    public SaveTask(ToolFragment fragment) {
        // The work is deferred: nothing touches the database until call() runs the lambda.
        this.l = () -> {
            long edgeId = fragment.edgeModel.l;
            // The copy is taken when call() runs, not when the task is built.
            ArrayList<mt2> tools = new ArrayList<>(fragment.selectedApps);
            AppDatabase database = DatabaseHelper.a(fragment.context).b;
            database.runInTransaction(() -> {
                for (int i = 0; i < tools.size(); i++) {
                    tools.get(i).m = edgeId;
                    // l becomes the position index (0, 1, 2…), and m ties each tool to the edge.
                    tools.get(i).l = i;
                }
                // Delete-then-insert replaces the whole set, so tools removed in the editor
                // vanish. Inside the transaction, a failure keeps the old set.
                database.toolDao().b(edgeId);
                database.toolDao().c(tools);
                rj2 settings = database.u().find(edgeId);
                // The editor's config is used only when no settings row is stored for this edge.
                database.u().a(settings != null ? settings : fragment.edgeConfig);
            });
            return null;
        };
    }

    public SaveTask(WhatsAppSettingsFragment fragment) {
        this.l = () -> {
            rj2 settings = fragment.settingsModel;
            // Stamped with the edge id before storing, so the stored row is keyed to this edge.
            settings.l = fragment.edgeModel.l;
            DatabaseHelper.a(fragment.context).b.u().a(settings);
            return settings;
        };
    }

    @Override
    public Object call() throws Exception {
        return l.call();
    }
}

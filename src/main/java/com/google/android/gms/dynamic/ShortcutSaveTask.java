/*
 * In one transaction, renumbers the editor's shortcuts, replaces the edge's stored set with them
 * and re-stores the settings row. Returns the edge id.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Saves the editor's shortcuts as the edge's, in their order, then stores the edge's settings row
 * again (the stored one, or the editor's) so the panels showing the edge reload.
 */
public final class ShortcutSaveTask implements Callable<Object> {
    public final ShortcutFragment l;

    public ShortcutSaveTask(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public Object call() {
        long edgeId = l.edgeModel.l;
        // The copy is taken when call() runs, so later edits to the editor list are not part of
        // this save.
        ArrayList<xr2> items = new ArrayList<>(l.selectedShortcuts);
        AppDatabase database = DatabaseHelper.a(l.context).b;
        database.runInTransaction(() -> {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).n = edgeId;
                // Order follows position: the third shortcut gets o = 2, which ShortcutDao.a's
                // ORDER BY o reads back in the same order.
                items.get(i).o = i;
            }
            // Delete first, then insert, so shortcuts removed in the editor disappear. A failure
            // rolls both back.
            database.shortcutDao().b(edgeId);
            database.shortcutDao().c(items);
            rj2 settings = database.u().find(edgeId);
            // The editor's settings are used only when the edge has no stored row.
            database.u().a(settings != null ? settings : l.selectedItem);
        });
        return edgeId;
    }
}

/*
 * Takes the saved icon's path and fills the pending shortcut's fields from the constructor's
 * values. It then appends the shortcut to the editor list and redraws the preview.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;
import io.reactivex.functions.Consumer;

/**
 * With the new shortcut's icon saved (at the path given): fills the shortcut in and adds it to the
 * editor's preview.
 */
public class ShortcutIconSavedConsumer implements Consumer<String> {
    public final ShortcutFragment l;
    public final xr2 m;
    public final String n;
    public final String o;
    public final String p;
    public final Intent q;

    public ShortcutIconSavedConsumer(ShortcutFragment shortcutFragment, xr2 item, String packageName, String className,
               String name, Intent intent) {
        this.l = shortcutFragment;
        this.m = item;
        this.n = packageName;
        this.o = className;
        this.p = name;
        this.q = intent;
    }

    @Override
    public void accept(String path) {
        // Order 0 for now; ShortcutSaveTask renumbers every shortcut by list position before
        // storing.
        m.o = 0;
        // The edge id comes from the editor, so the row belongs to the edge being edited.
        m.n = l.edgeModel.l;
        m.s = path;
        m.q = n;
        m.r = o;
        m.p = p;
        m.l = q;
        // The intent is kept both live in l and as a URI string in t. ShortcutResolveTask parses t
        // back into l when the panel loads.
        m.t = q.toUri(0);
        l.selectedShortcuts.add(m);
        // A whole-set refresh; the new row lands at the end of the list.
        l.selectedAdapter.notifyDataSetChanged();
    }
}

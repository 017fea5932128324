/*
 * Calls the fragment's saveShortcutIcon with the bitmap and the shortcut's m, and returns the
 * resulting file path.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import java.util.concurrent.Callable;

/**
 * Writes a new shortcut's icon to a PNG named after the shortcut's id; gives the file's path.
 */
public class ShortcutIconSaveTask implements Callable<String> {
    public final ShortcutFragment l;
    public final Bitmap m;
    public final xr2 n;

    public ShortcutIconSaveTask(ShortcutFragment shortcutFragment, Bitmap icon, xr2 item) {
        this.l = shortcutFragment;
        this.m = icon;
        this.n = item;
    }

    @Override
    public String call() {
        // The returned string reaches a Consumer<String> such as ShortcutIconSavedConsumer, which
        // stores it as the shortcut's s.
        return l.saveShortcutIcon(m, n.m);
    }
}

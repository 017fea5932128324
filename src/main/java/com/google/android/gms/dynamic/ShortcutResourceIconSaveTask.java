/*
 * Adds nothing to ShortcutIconSaveTask: same arguments, same saving of the bitmap, same returned
 * path.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

/**
 * ShortcutIconSaveTask for an icon given as another app's resource.
 */
public final class ShortcutResourceIconSaveTask extends ShortcutIconSaveTask {
    public ShortcutResourceIconSaveTask(ShortcutFragment shortcutFragment, Bitmap icon, xr2 item) {
        super(shortcutFragment, icon, item);
    }
}

package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

/**
 * ps2 for an icon given as another app's resource.
 */
public final class es2 extends ps2 {
    public es2(ShortcutFragment shortcutFragment, Bitmap icon, xr2 item) {
        super(shortcutFragment, icon, item);
    }
}

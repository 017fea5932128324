/*
 * Handles the two choices of a shortcut's icon menu. One launches an image picker whose result
 * returns to the fragment. The other drops the custom icon path so the app's icon shows again.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.content.Intent;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

/**
 * The icon menu of the shortcut at m: 0 picks a picture (it comes back to M as 1248), 1 goes back
 * to the app's icon.
 */
public final class ShortcutIconMenuListener implements DialogInterface.OnClickListener {
    public final ShortcutFragment l;
    public final int m;

    public ShortcutIconMenuListener(ShortcutFragment shortcutFragment, int position) {
        this.l = shortcutFragment;
        this.m = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 1248 is how the fragment's result handler tells this pick apart from
            // other results.
            l.startActivityForResult(intent, 1248, null);
        } else {
            // An empty s, with a package q, is what ShortcutPreviewAdapter reads as no custom
            // icon; it then loads the app's icon into u.
            l.selectedShortcuts.get(m).s = "";
            l.selectedAdapter.notifyItemChanged(m);
            // Resets pendingIconIndex to -1 on this path.
            l.pendingIconIndex = -1;
        }
    }
}

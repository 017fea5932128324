/*
 * Handles the two-entry icon menu for one link, whose list position is fixed at construction.
 * Entry 0 hands off to the system picker and changes nothing yet; any other index resets the
 * link's icon at once.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.content.Intent;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

/**
 * The link editor's icon choice for the link at index: 0 picks an image from the gallery (the
 * result comes back as 1248), 1 goes back to the default icon.
 */
public final class LinkIconMenuListener implements DialogInterface.OnClickListener {
    public final LinkFragment l;
    public final int m;

    public LinkIconMenuListener(LinkFragment linkFragment, int index) {
        this.l = linkFragment;
        this.m = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            l.startActivityForResult(intent, 1248, null);
        } else {
            // An empty d means the default icon. The row at m is then redrawn and pendingIndex is
            // set to -1.
            l.selectedLinks.get(m).d = "";
            l.selectedAdapter.notifyItemChanged(m);
            l.pendingIndex = -1;
        }
    }
}

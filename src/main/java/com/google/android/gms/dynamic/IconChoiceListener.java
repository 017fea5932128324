/*
 * Dialog click handler of the quick-tools editor. Choice 0 starts an image picker through the
 * fragment; any other choice clears the custom icon of the tool at position m.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.content.Intent;

import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

/**
 * The quick tools editor's icon choice for the tool at pos: 0 picks an image from the gallery (the
 * result comes back as 1248), 1 goes back to the tool's own icon.
 */
public final class IconChoiceListener implements DialogInterface.OnClickListener {
    public final ToolFragment l;
    public final int m;

    public IconChoiceListener(ToolFragment fragment, int pos) {
        this.l = fragment;
        this.m = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The image comes back to the fragment's onActivityResult under request code 1248.
            // selectedPosition is left as it is on this path.
            l.startActivityForResult(intent, 1248, null);
        } else {
            // An empty q means the tool has no custom icon. Only that row is redrawn, and
            // selectedPosition is reset to -1.
            l.selectedApps.get(m).q = "";
            l.selectedAppsAdapter.notifyItemChanged(m);
            l.selectedPosition = -1;
        }
    }
}

/*
 * Writes the rename dialog's text into the label of the chosen tool and redraws that tool's row.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

/**
 * OK in the quick tools editor's rename dialog: the text becomes the label of the tool at pos.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final ToolFragment l;
    public final EditText m;
    public final int n;

    public RenameClickListener(ToolFragment fragment, EditText editText, int pos) {
        this.l = fragment;
        this.m = editText;
        this.n = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is fixed when the dialog is built, so it must still index selectedApps when
        // OK is pressed.
        l.selectedApps.get(n).o = m.getText().toString();
        // Only row n is redrawn; the label lives in the list until SaveTask stores the tools.
        l.selectedAppsAdapter.notifyItemChanged(n);
    }
}

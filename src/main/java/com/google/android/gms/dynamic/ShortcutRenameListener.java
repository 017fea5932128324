/*
 * Stores the dialog's text as the label p of the shortcut at the given position and redraws only
 * that row.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

/**
 * OK of the rename dialog: the text becomes the label of the shortcut at n.
 */
public final class ShortcutRenameListener implements DialogInterface.OnClickListener {
    public final ShortcutFragment l;
    public final EditText m;
    public final int n;

    public ShortcutRenameListener(ShortcutFragment shortcutFragment, EditText label, int position) {
        this.l = shortcutFragment;
        this.m = label;
        this.n = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns a null text into the string "null" rather than throwing.
        l.selectedShortcuts.get(n).p = String.valueOf(m.getText());
        // The new label lives only in the list until ShortcutSaveTask stores it.
        l.selectedAdapter.notifyItemChanged(n);
    }
}

/*
 * Writes the dialog's text into label p of the item at position n and rebinds only that cell.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;

/**
 * OK of the rename dialog: the text becomes the label of the app or folder at n.
 */
public final class AppRenameOkListener implements DialogInterface.OnClickListener {
    public final AppFragment l;
    public final EditText m;
    public final int n;

    public AppRenameOkListener(AppFragment appFragment, EditText label, int position) {
        this.l = appFragment;
        this.m = label;
        this.n = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns the Editable into a plain String. An empty box sets an empty label
        // rather than keeping the old one.
        l.selectedApps.get(n).p = String.valueOf(m.getText());
        l.selectedAppsAdapter.notifyItemChanged(n);
    }
}

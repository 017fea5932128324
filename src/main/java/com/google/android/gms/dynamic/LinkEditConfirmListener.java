/*
 * Built by the link editor's edit dialog, it keeps the fragment, the URL field, the link being
 * edited and its list position. On OK it hands the link and both fields to
 * LinkAddConfirmListener.a, which fills the link in and reports whether the input was accepted.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;
import com.tools.reborn.edgescreen.R;

/**
 * OK in the link editor's edit dialog: writes the typed title and URL into the link at index.
 */
public final class LinkEditConfirmListener implements DialogInterface.OnClickListener {
    public final LinkFragment l;
    public final EditText m;
    public final zn2 n;
    public final int o;

    public LinkEditConfirmListener(LinkFragment linkFragment, EditText urlInput, zn2 link, int index) {
        this.l = linkFragment;
        this.m = urlInput;
        this.n = link;
        this.o = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // the title field sits beside the URL field in the dialog's view
        EditText nameInput = ((View) m.getParent()).findViewById(R.id.edt_input_link_name);
        // A false result leaves the row as drawn. A true one redraws position o through
        // selectedAdapter, the wrapping adapter the grid is bound to, not through linkAdapter.
        if (LinkAddConfirmListener.a(n, nameInput, m)) {
            l.selectedAdapter.notifyItemChanged(o);
        }
    }
}

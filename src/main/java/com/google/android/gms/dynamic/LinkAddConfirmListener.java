/*
 * Positive-button handler of the link editor's add dialog. The static a checks the typed URL and
 * writes title and URL into the new zn2. onClick then stamps the link, ties it to the fragment's
 * edge and appends it to the selected list.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

/**
 * OK in the link editor's add dialog: adds the link with the typed title and URL (no URL adds
 * nothing; no title takes the URL).
 */
public final class LinkAddConfirmListener implements DialogInterface.OnClickListener {
    public final LinkFragment l;
    public final EditText m;
    public final zn2 n;
    public final EditText o;

    public LinkAddConfirmListener(LinkFragment linkFragment, EditText urlInput, zn2 link, EditText nameInput) {
        this.l = linkFragment;
        this.m = urlInput;
        this.n = link;
        this.o = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With an empty URL field, nothing is stamped or added.
        if (!a(n, o, m)) {
            return;
        }
        // a gets the current time in milliseconds. e gets the edge's id l, the column LinkDao
        // filters on.
        n.a = System.currentTimeMillis();
        n.e = l.edgeModel.l;
        l.selectedLinks.add(n);
        // Only the new last row is announced, then the list scrolls to it so the new link is
        // visible.
        l.selectedAdapter.notifyItemInserted(l.selectedLinks.size() - 1);
        l.rvSelectedApp.scrollToPosition(l.selectedLinks.size() - 1);
    }

    /**
     * Writes the typed title and URL into link; a URL without a scheme gets http://. False when
     * no URL is typed.
     */
    public static boolean a(zn2 link, EditText nameInput, EditText urlInput) {
        // Surrounding spaces are dropped, so a URL of only spaces counts as empty.
        String url = urlInput.getText().toString().trim();
        if (url.isEmpty()) {
            return false;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        String title = nameInput.getText().toString().trim();
        link.b = TextUtils.isEmpty(title) ? url : title;
        link.c = url;
        return true;
    }
}

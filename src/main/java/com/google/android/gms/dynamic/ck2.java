package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

/**
 * The add picker: row i of sh2.b becomes a new edge at the end of the list (stored on save).
 */
public final class ck2 implements DialogInterface.OnClickListener {
    public final EdgeManagerActivity a;

    public ck2(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        EdgeModel edge = new EdgeModel();
        edge.p = (String) sh2.b[i][0];
        edge.m = a.getString((int) sh2.b[i][1]);
        a.edgeList.add(edge);
        if (a.itemAdapter != null) {
            a.itemAdapter.notifyItemInserted(a.edgeList.size() - 1);
            a.mRecyclerViewEdges.scrollToPosition(a.edgeList.size() - 1);
        }
        a.tvSuggest.setVisibility(View.GONE);
    }
}

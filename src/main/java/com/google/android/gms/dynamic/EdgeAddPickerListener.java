/*
 * Builds an unsaved EdgeModel from the picked row of EdgeTabSetupTask.b, whose column 0 is the
 * type string and column 1 a string resource id for the title, and appends it to the activity's
 * edgeList.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

/**
 * The add picker: row i of EdgeTabSetupTask.b becomes a new edge at the end of the list (stored on save).
 */
public final class EdgeAddPickerListener implements DialogInterface.OnClickListener {
    public final EdgeManagerActivity a;

    public EdgeAddPickerListener(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        EdgeModel edge = new EdgeModel();
        edge.p = (String) EdgeTabSetupTask.b[i][0];
        edge.m = a.getString((int) EdgeTabSetupTask.b[i][1]);
        a.edgeList.add(edge);
        // Without an adapter the edge is still added to edgeList; only the notify and the scroll
        // are skipped.
        if (a.itemAdapter != null) {
            a.itemAdapter.notifyItemInserted(a.edgeList.size() - 1);
            a.mRecyclerViewEdges.scrollToPosition(a.edgeList.size() - 1);
        }
        // The suggestion is hidden because the list now holds at least one edge.
        a.tvSuggest.setVisibility(View.GONE);
    }
}

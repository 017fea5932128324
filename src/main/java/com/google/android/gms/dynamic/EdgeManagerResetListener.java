/*
 * Dialog button handler that replaces the shown edge list with one fresh edge per tab name.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.view.View;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

/**
 * Reset confirmed: the list becomes the default edges (stored on save).
 */
public final class EdgeManagerResetListener implements DialogInterface.OnClickListener {
    public final EdgeManagerActivity a;

    public EdgeManagerResetListener(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // The new edges have l of 0, so none matches a stored id, and the next save deletes every
        // stored edge and inserts these.
        a.edgeList.clear();
        for (String key : a.tabNames) {
            EdgeModel edge = new EdgeModel();
            edge.p = key;
            // The title comes from the key through EdgeTabSetupTask.a, which falls back to the app
            // edge title.
            edge.m = a.getString(EdgeTabSetupTask.a(key));
            a.edgeList.add(edge);
        }
        if (a.itemAdapter != null) {
            a.itemAdapter.notifyDataSetChanged();
        }
        a.tvSuggest.setVisibility(View.GONE);
    }
}

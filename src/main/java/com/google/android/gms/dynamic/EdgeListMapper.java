/*
 * Maps a loaded edge list into the activity's two lists and returns the shown one.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Keeps the stored edges as loaded (edgeItems, what save compares with) and as shown (edgeList).
 */
public final class EdgeListMapper implements Function<List<EdgeModel>, List<EdgeModel>> {
    public final EdgeManagerActivity a;

    public EdgeListMapper(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public List<EdgeModel> apply(List<EdgeModel> edges) {
        // Both lists get the same EdgeModel objects and are appended to, not replaced, so both
        // must be empty before the call.
        a.edgeItems.addAll(edges);
        a.edgeList.addAll(edges);
        return a.edgeList;
    }
}

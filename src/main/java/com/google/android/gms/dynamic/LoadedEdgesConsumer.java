/*
 * The emitted list is only checked for emptiness; the cards come from a.edgeList, which must
 * already hold the edges. Each call builds a new EdgeCardsAdapter wrapped by edgeAnimator, binds
 * it, and attaches the animator to the RecyclerView.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Shows the loaded edges: a card each, draggable, or the hint when there are none.
 */
public final class LoadedEdgesConsumer implements Consumer<List<EdgeModel>> {
    public final EdgeManagerActivity a;

    public LoadedEdgesConsumer(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(List<EdgeModel> edges) {
        a.itemAdapter = a.edgeAnimator.createWrappedAdapter(new EdgeCardsAdapter(a, a.edgeList));
        a.mRecyclerViewEdges.setAdapter(a.itemAdapter);
        a.edgeAnimator.attachRecyclerView(a.mRecyclerViewEdges);
        a.tvSuggest.setVisibility(edges.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

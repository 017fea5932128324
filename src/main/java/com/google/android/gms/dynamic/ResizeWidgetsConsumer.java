/*
 * Receives the edge's stored widgets, copies them into the resize page's list and shows them. The
 * first delivery builds the adapter, wraps it with the drag manager and attaches both to the
 * recycler. Later deliveries reuse that adapter and only signal a full data change.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.widgetedge.view.ResizeWidgetFragment;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Each time the edge's widgets are stored: lists them anew on the resize page. The first time it
 * wraps the list's adapter in the drag manager and attaches it, so a long press reorders.
 */
public final class ResizeWidgetsConsumer implements Consumer<List<jz2>> {
    public final ResizeWidgetFragment a;

    public ResizeWidgetsConsumer(ResizeWidgetFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void accept(List<jz2> widgets) {
        ResizeWidgetFragment f = a;
        f.progressLoading.setVisibility(View.GONE);
        f.tvLoading.setVisibility(View.GONE);
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // built below holds this same list object.
        f.selectedWidgets.clear();
        f.selectedWidgets.addAll(widgets);
        // A null adapter marks the first delivery, so the wrapping and attaching happen only once.
        if (f.selectedAppAdapter == null) {
            f.selectedAppAdapter = new WidgetResizeAdapter(f.context, f.selectedWidgets, f);
            f.adapter = f.resizeOptions.createWrappedAdapter(f.selectedAppAdapter);
            f.mRecyclerViewSellectedApp.setAdapter(f.adapter);
            f.resizeOptions.attachRecyclerView(f.mRecyclerViewSellectedApp);
        } else {
            f.selectedAppAdapter.notifyDataSetChanged();
        }
    }
}

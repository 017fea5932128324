/*
 * RxJava consumer that receives a list of tool items and shows it in a ToolEdgeView. On the first
 * delivery it creates a ToolEdgeAdapter and attaches it to the view's RecyclerView. Later
 * deliveries reuse that adapter and refresh it with the new items and settings.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.tooledge.view.ToolEdgeView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class rt2 implements Consumer {
    public final ToolEdgeView toolEdgeView;
    public final rj2 settings;

    public rt2(ToolEdgeView toolEdgeView, rj2 settings) {
        this.toolEdgeView = toolEdgeView;
        this.settings = settings;
    }

    @Override
    public final void accept(Object value) {
        ToolEdgeView edgeView = this.toolEdgeView;
        rj2 settings = this.settings;
        List list = (List) value;
        Objects.requireNonNull(edgeView);
        // The view keeps its own copy, so later changes to the emitted list do not alter items.
        edgeView.items = new ArrayList<>(list);
        ToolEdgeAdapter adapter = edgeView.adapter;
        if (adapter == null) {
            ToolEdgeAdapter newAdapter = new ToolEdgeAdapter(edgeView.context, edgeView.items, settings, edgeView);
            edgeView.adapter = newAdapter;
            edgeView.mRecyclerView.setAdapter(newAdapter);
            edgeView.mRecyclerView.setHasFixedSize(true);
            return;
        }
        // When the adapter is reused, its i field is cleared, its settings are replaced, and e is
        // refilled from the copy before one full refresh.
        adapter.i = null;
        adapter.h = settings;
        adapter.e.clear();
        adapter.e.addAll(edgeView.items);
        adapter.notifyDataSetChanged();
    }
}

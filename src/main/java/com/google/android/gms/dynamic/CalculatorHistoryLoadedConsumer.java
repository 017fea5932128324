/*
 * Each load builds a new CalculatorHistoryAdapter, styled by b, and sets it on the list. The
 * view's history field and the adapter hold the same list object, so a change to history shows in
 * the rows once the adapter is notified.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

/**
 * Shows the loaded history in the panel's history list, in the panel's style.
 */
public final class CalculatorHistoryLoadedConsumer implements Consumer<ArrayList<CalculatorHistoryItem>> {
    public final CalculatorEdgeView a;
    public final rj2 b;

    public CalculatorHistoryLoadedConsumer(CalculatorEdgeView view, rj2 style) {
        this.a = view;
        this.b = style;
    }

    @Override
    public void accept(ArrayList<CalculatorHistoryItem> history) {
        a.history = history;
        a.historyAdapter = new CalculatorHistoryAdapter(a, history, b);
        a.mRecyclerViewHistory.setAdapter(a.historyAdapter);
    }
}

/*
 * Runs as a Callable, so whoever schedules it chooses the thread. It always returns a non-null
 * list, and malformed JSON fails the call with Gson's exception.
 */
package com.google.android.gms.dynamic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the panel's history, stored as JSON under the edge's id; nothing stored gives an empty list.
 */
public final class CalculatorHistoryLoadTask implements Callable<ArrayList<CalculatorHistoryItem>> {
    public final CalculatorEdgeView a;

    public CalculatorHistoryLoadTask(CalculatorEdgeView view) {
        this.a = view;
    }

    @Override
    public ArrayList<CalculatorHistoryItem> call() {
        // The key is the edge id as decimal text, for example "7".
        String json = a.preferences.b.a("" + a.model.l, "");
        ArrayList<CalculatorHistoryItem> history = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<CalculatorHistoryItem>>() {}.getType());
        // Gson returns null for a stored "null", and that also becomes an empty list.
        return history == null ? new ArrayList<>() : history;
    }
}

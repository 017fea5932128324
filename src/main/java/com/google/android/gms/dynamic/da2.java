package com.google.android.gms.dynamic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the panel's history, stored as JSON under the edge's id; nothing stored gives an empty list.
 */
public final class da2 implements Callable<ArrayList<ca2>> {
    public final CalculatorEdgeView a;

    public da2(CalculatorEdgeView view) {
        this.a = view;
    }

    @Override
    public ArrayList<ca2> call() {
        String json = a.preferences.b.a("" + a.model.l, "");
        ArrayList<ca2> history = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<ca2>>() {}.getType());
        return history == null ? new ArrayList<>() : history;
    }
}

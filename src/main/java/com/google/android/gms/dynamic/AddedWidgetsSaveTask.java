/*
 * Passes a copy of the fragment's addedWidgets to the widget DAO's b, so later edits to the list
 * do not change what gets saved. It returns null because there is no result to hand back.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.widgetedge.view.ListWidgetFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Save of the add page: stores its widgets (run off the main thread).
 */
public final class AddedWidgetsSaveTask implements Callable<Object> {
    public final ListWidgetFragment a;

    public AddedWidgetsSaveTask(ListWidgetFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Object call() {
        ((WidgetDaoBase) a.database.b.x()).b(new ArrayList<>(a.addedWidgets));
        return null;
    }
}

/*
 * Rebuilds the widget page from scratch on each emission. It hides the loading views, clears the
 * old views and addedWidgets, then adds one host view per widget, made by widgetHost.a, in list
 * order. Clearing first keeps repeated emissions from duplicating views.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.widgetedge.view.ListWidgetFragment;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Each time the edge's widgets are stored: shows them anew in the add page, in their order.
 */
public final class ListWidgetsConsumer implements Consumer<List<jz2>> {
    public final ListWidgetFragment a;

    public ListWidgetsConsumer(ListWidgetFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void accept(List<jz2> widgets) {
        ListWidgetFragment f = a;
        f.progressLoading.setVisibility(View.GONE);
        f.tvLoading.setVisibility(View.GONE);
        f.mainlayout.removeAllViews();
        f.addedWidgets.clear();
        f.addedWidgets.addAll(widgets);
        for (jz2 widget : widgets) {
            f.mainlayout.addView(f.widgetHost.a(f.context, widget));
        }
    }
}

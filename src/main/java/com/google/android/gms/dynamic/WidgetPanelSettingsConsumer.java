/*
 * Applies an rj2 settings object to a WidgetEdgeView and then reloads its widgets. The background
 * colour, corner rounding and edit button colour and size come from the settings. A Single then
 * runs the DAO's find for edge b.l on the io scheduler. It rebuilds mainLayout on the main thread,
 * one view per jz2 row. The subscription goes into the view's disposables so it ends with them.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.widgetedge.view.WidgetEdgeView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * Each time the settings of the widget panel's edge are stored: styles the panel, then shows the
 * edge's widgets anew, stacked in their order at their heights.
 */
public final class WidgetPanelSettingsConsumer implements Consumer<rj2> {
    public final WidgetEdgeView a;
    public final EdgeModel b;

    public WidgetPanelSettingsConsumer(WidgetEdgeView view, EdgeModel model) {
        this.a = view;
        this.b = model;
    }

    @Override
    public void accept(rj2 settings) {
        WidgetEdgeView view = a;
        view.roundConstrainView.setBackgroundColor(settings.r);
        view.roundConstrainView.roundSide(view.waitingType, settings.q, view.guildLine, settings.u);
        view.btnEdit.setTextColor(settings.o);
        view.btnEdit.setTextSize(settings.n);
        // The one-shot find is used, not the Flowable a, so each settings change triggers exactly
        // one read.
        view.disposables.add(Single.fromCallable(() -> ((WidgetDaoBase) view.database.b.x()).find(b.l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(widgets -> {
                    // A new ArrayList is stored, so the view holds its own list rather than the
                    // one the query returned.
                    view.widgetInfos = new ArrayList<>(widgets);
                    // Old views are removed first; without this, every settings change would add
                    // the widgets again below the old ones.
                    view.mainLayout.removeAllViews();
                    // Views are added in the query's order: arranged rows by e, unarranged ones
                    // last.
                    for (jz2 widget : widgets) {
                        view.mainLayout.addView(((EdgeWidgetHost) view.widgetHost).a(view.context, widget));
                    }
                }));
    }
}

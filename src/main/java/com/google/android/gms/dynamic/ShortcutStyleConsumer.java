/*
 * Restyles the panel's rounded container and edit button for each delivered settings row, then
 * queries the edge's shortcuts on the io scheduler and passes them through bs2. On the main thread
 * it replaces the panel's list, adapter and grid layout. Each query's subscription goes into the
 * view's disposables.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Each time the settings of the shortcut panel's edge are stored: styles the panel, then loads the
 * edge's shortcuts, gives them their intents and icons (bs2, ShortcutResolveTask) and shows them anew.
 */
public final class ShortcutStyleConsumer implements Consumer<rj2> {
    public final ShortcutEdgeView l;
    /**
     * Its l is the argument passed to the shortcut DAO query.
     */
    public final EdgeModel m;

    public ShortcutStyleConsumer(ShortcutEdgeView view, EdgeModel edgeModel) {
        this.l = view;
        this.m = edgeModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(rj2 settings) {
        ShortcutEdgeView view = l;
        view.roundConstrainView.roundSide(view.waitingType, settings.q, view.guildLine, settings.u);
        view.roundConstrainView.setBackgroundColor(settings.r);
        view.btnEdit.setTextColor(settings.o);
        // Database work runs on Schedulers.io(); observeOn moves the result to the main thread
        // because the RecyclerView is changed there.
        view.disposables.add(Flowable.fromCallable(() -> view.database.b.shortcutDao().a(m.l))
                .subscribeOn(Schedulers.io())
                .flatMap(new bs2(view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // A new ArrayList, so the view and adapter share their own list rather than
                    // the emitted one.
                    view.shortcuts = new ArrayList<>((List<xr2>) items);
                    view.shortcutListener = new vr2(view.context, view.shortcuts, settings, view);
                    // The grid's span count comes from settings.s, so each stored row can change
                    // the number of columns.
                    view.mRecyclerView.setLayoutManager(new GridLayoutManager(view.context, settings.s));
                    view.mRecyclerView.setAdapter(view.shortcutListener);
                }));
    }
}

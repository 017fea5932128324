/*
 * Restyles the panel container at once for each settings value. It then reloads the other
 * profiles' apps on an io thread and, on the main thread, sets a new grid manager with s columns
 * and a new adapter. Unlike the contacts panel, it builds a fresh adapter every time instead of
 * refilling the old one.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.dualapp.view.DualAppEdgeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * Styles the dual apps panel with each settings row emitted for its edge, then lists the apps of
 * the other profiles in it.
 */
public final class DualAppStyleConsumer implements Consumer<rj2> {
    public final DualAppEdgeView l;

    public DualAppStyleConsumer(DualAppEdgeView dualAppEdgeView) {
        this.l = dualAppEdgeView;
    }

    @Override
    public void accept(rj2 settings) {
        DualAppEdgeView view = this.l;
        view.roundConstrainView.roundSide(view.waitingType, settings.q, view.guildLine, settings.u);
        view.roundConstrainView.setBackgroundColor(settings.r);
        view.btnEdit.setTextColor(settings.o);
        // Added to disposables so the load is cancelled with the view; each emission starts one
        // more load.
        view.disposables.add(view.getDualAppList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apps -> {
            view.dualAppItems = new ArrayList<>(apps);
            view.mRecyclerView.setLayoutManager(new GridLayoutManager(view.context, settings.s));
            view.dualAppAdapter = new DualAppAdapter(view.context, view.dualAppItems, settings, view);
            view.mRecyclerView.setAdapter(view.dualAppAdapter);
        }));
    }
}

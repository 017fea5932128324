/*
 * Runs with each new rj2 for the link panel. It applies colours and rounded sides at once, then
 * queries the edge's links on an io thread. Back on the main thread it rebuilds the adapter and
 * grid with those same settings. Each query's subscription is kept in the view's disposables.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.linkedge.view.LinkEdgeView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * Each time the settings of the link panel's edge are stored: styles the panel and shows the
 * edge's links anew. Side 1 rounds the left corners and uses guideline u; the other side rounds
 * the right corners and mirrors it.
 */
public final class LinkEdgeStyleConsumer implements Consumer<rj2> {
    public final LinkEdgeView l;
    public final EdgeModel m;

    public LinkEdgeStyleConsumer(LinkEdgeView view, EdgeModel model) {
        this.l = view;
        this.m = model;
    }

    @Override
    public void accept(rj2 settings) {
        LinkEdgeView view = l;
        view.roundConstrainView.setBackgroundColor(settings.r);
        // waitingType picks the side, while q and u come from the settings.
        view.roundConstrainView.roundSide(view.waitingType, settings.q, view.guildLine, settings.u);
        view.btnEdit.setTextColor(settings.o);
        // Room refuses queries on the main thread by default, so the LinkDao call for edge m.l
        // runs on io.
        view.disposables.add(Single.fromCallable(() -> view.database.b.linkDao().a(m.l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(links -> {
                    // Copies the result into a new ArrayList, giving the adapter its own mutable
                    // list.
                    view.links = new ArrayList<>(links);
                    // A new adapter is built on each update so it carries the latest settings; the
                    // view itself takes the item clicks.
                    view.linkList = new LinkEdgeAdapter(view.context, view.links, settings, view);
                    // The settings' s sets the grid's column count.
                    view.mRecyclerView.setLayoutManager(new GridLayoutManager(view.context, settings.s));
                    view.mRecyclerView.setAdapter(view.linkList);
                }));
    }
}

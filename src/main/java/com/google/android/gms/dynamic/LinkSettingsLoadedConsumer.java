/*
 * Receives the edge's settings once loaded, keeps them in edgeStyle, and applies colour r and
 * radius q, in dp and on the left corners only, to the preview edge. It then reads the edge's
 * links on the io scheduler and, back on the main thread, wires up the list, the drag wrapper and
 * the grid. The save and add buttons get their listener only at the very end, so taps before the
 * links arrive do nothing.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * The link editor's edge settings: styles the preview edge, then loads the edge's links into it
 * (a long press drags a link to another place) and starts taking taps on save and add link.
 */
public final class LinkSettingsLoadedConsumer implements Consumer<rj2> {
    public final LinkFragment l;

    public LinkSettingsLoadedConsumer(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public void accept(rj2 settings) {
        LinkFragment f = l;
        f.edgeStyle = settings;
        f.edgeView.setBackgroundColor(settings.r);
        f.edgeView.setTopLeftRadiusDp(settings.q);
        f.edgeView.setBottomLeftRadiusDp(settings.q);
        // The subscription is added to disposables, so clearing them drops a load that is still
        // pending.
        f.disposables.add(Single.fromCallable(() -> DatabaseHelper.a(f.context).b.linkDao().a(f.edgeModel.l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(links -> {
                    // The copy is shared by the adapter and selectedLinks, so later moves and
                    // edits act on one list and leave the DAO's result alone.
                    f.selectedLinks = new ArrayList<>(links);
                    f.linkAdapter = new LinkPreviewAdapter(f.context, f.selectedLinks, settings, f);
                    // Its fields are set before createWrappedAdapter and attachRecyclerView read
                    // them.
                    f.progressDialog = new n42();
                    f.progressDialog.o = true;
                    f.progressDialog.r = 300;
                    f.progressDialog.p = false;
                    f.progressDialog.q = false;
                    f.progressDialog.z = 1;
                    f.progressDialog.s = true;
                    f.selectedAdapter = f.progressDialog.createWrappedAdapter(f.linkAdapter);
                    // The column count comes from settings.s.
                    f.rvSelectedApp.setLayoutManager(new GridLayoutManager(f.context, settings.s));
                    f.rvSelectedApp.setAdapter(f.selectedAdapter);
                    f.progressDialog.attachRecyclerView(f.rvSelectedApp);
                    f.dataLoaded = true;
                    f.btnSave.setOnClickListener(f);
                    f.btnAddLink.setOnClickListener(f);
                }));
    }
}

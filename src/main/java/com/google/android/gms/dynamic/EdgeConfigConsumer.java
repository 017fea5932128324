/*
 * Applies loaded edge settings to the quick tools editor fragment, then fills its drag-sortable
 * tool grid. It writes the fragment's shared fields in a fixed order: first the settings and
 * preview styling, then a fresh list, the adapter and the drag wrapper, then the grid, and only
 * then the background load. The load reads the stored tools on an io thread and merges r values
 * from bu2's list into them. The main thread then fills the list and enables save.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * The quick tools editor's edge settings: styles the preview edge and sets up its tools (a long
 * press drags a tool to another place), then loads the edge's tools into it, each with its icon
 * from bu2, and starts taking taps on save.
 */
public final class EdgeConfigConsumer implements Consumer<rj2> {
    /**
     * The fragment whose fields this consumer sets; every step below reads or writes it.
     */
    public final ToolFragment l;

    public EdgeConfigConsumer(ToolFragment fragment) {
        this.l = fragment;
    }

    @Override
    public void accept(rj2 settings) {
        ToolFragment f = l;
        f.edgeConfig = settings;
        // The background takes settings.r, and the top-left and bottom-left corners take
        // settings.q; the right corners are left as they are.
        f.edgeView.setBackgroundColor(settings.r);
        f.edgeView.setTopLeftRadiusDp(settings.q);
        f.edgeView.setBottomLeftRadiusDp(settings.q);
        // A new empty list each time, shared with the preview adapter and filled only when the
        // load finishes.
        f.selectedApps = new ArrayList<>();
        f.previewAdapter = new EdgePreviewAdapter(f.context, f.selectedApps, settings, f);
        f.dialog = new n42();
        f.dialog.o = true;
        f.dialog.r = 300;
        f.dialog.p = false;
        f.dialog.q = false;
        f.dialog.z = 1;
        f.dialog.s = true;
        // The grid gets the wrapped adapter, not previewAdapter itself, and the same n42 is then
        // attached to the grid, so wrapper and attach use one object.
        f.selectedAppsAdapter = f.dialog.createWrappedAdapter(f.previewAdapter);
        // settings.s is the number of grid columns.
        f.rvSelectedApp.setLayoutManager(new GridLayoutManager(f.context, settings.s));
        f.rvSelectedApp.setAdapter(f.selectedAppsAdapter);
        f.dialog.attachRecyclerView(f.rvSelectedApp);
        // Added to compositeDisposable so the load is disposed along with the fragment's other
        // subscriptions.
        f.compositeDisposable.add(Single.fromCallable(() -> {
                    // The stored tools of this edge, looked up by edgeModel.l; this list is what
                    // gets returned.
                    List<mt2> tools = DatabaseHelper.a(f.context).b.toolDao().a(f.edgeModel.l);
                    // Each tool from bu2 gives its r to every stored tool with an equal p. Stored
                    // tools with no match keep their own r, and if two bu2 entries share a p the
                    // later one wins.
                    for (Object tool : (List) new bu2(f).call()) {
                        for (mt2 saved : tools) {
                            if (saved.p.equals(((mt2) tool).p)) {
                                saved.r = ((mt2) tool).r;
                            }
                        }
                    }
                    return tools;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tools -> {
                    f.selectedApps.addAll(tools);
                    f.selectedAppsAdapter.notifyDataSetChanged();
                    // Save is wired only here, after the list is filled, so a tap cannot save
                    // before the tools are shown.
                    f.btnSave.setOnClickListener(f);
                }));
    }
}

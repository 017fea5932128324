/*
 * Stores the loaded settings and styles the preview with colour r and radius q on its two left
 * corners. It then reads the edge's rows on the io thread and builds the drag-enabled grid, with
 * settings.s columns, on the main thread.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * With the edge's settings loaded, styles the editor's preview like the panel, loads the edge's
 * apps and folders into it (a long press drags one to another place) and turns on save and
 * create folder.
 */
public final class AppSettingsLoadedConsumer implements Consumer<rj2> {
    public final AppFragment l;

    public AppSettingsLoadedConsumer(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public void accept(rj2 settings) {
        AppFragment f = this.l;
        f.edgeSettings = settings;
        f.edgeView.setBackgroundColor(settings.r);
        f.edgeView.setTopLeftRadiusDp(settings.q);
        f.edgeView.setBottomLeftRadiusDp(settings.q);
        // Added to the fragment's disposables so this load can be disposed together with the
        // others.
        f.disposables.add(Single.fromCallable(() -> {
            List<o72> apps = DatabaseHelper.a(f.context).b.appEdgeDao().a(f.edgeModel.l);
            LauncherAppsLoader.b(f.context, f.iconPackName, apps);
            return apps;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apps -> {
            f.selectedApps = new ArrayList<>(apps);
            // A null tap listener and the fragment as menu listener put the adapter in editor
            // mode.
            f.previewAdapter = new AppEdgeAdapter(f.context, f.selectedApps, settings, null, f);
            n42 dragManager = new n42();
            dragManager.o = true;
            dragManager.r = 300;
            dragManager.z = 1;
            f.dialog = dragManager;
            // The list gets the drag manager's wrapper, and selectedAppsAdapter is that wrapper,
            // so change notifications from other code go through it.
            f.selectedAppsAdapter = dragManager.createWrappedAdapter(f.previewAdapter);
            f.rvSelectedApp.setLayoutManager(new GridLayoutManager(f.context, settings.s));
            f.rvSelectedApp.setAdapter(f.selectedAppsAdapter);
            dragManager.attachRecyclerView(f.rvSelectedApp);
            f.isLoaded = true;
            // Save and create folder get their listeners only here, so neither can run before
            // selectedApps holds the loaded rows.
            f.btnSave.setOnClickListener(f);
            f.btnCreateFolder.setOnClickListener(f);
        }));
    }
}

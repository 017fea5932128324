/*
 * Takes the app list from LauncherAppsLoader and puts it into allApps, refreshing the grid and
 * hiding progressLoading. It also redraws the selected apps, whose icons the loader changed in
 * place.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * The installed apps are loaded: they fill the editor's all-apps grid, and the loading sign goes.
 * The preview is redrawn too, as its icons may have changed with the icon pack.
 */
public final class InstalledAppsLoadedConsumer implements Consumer<List<o72>> {
    public final AppFragment l;

    public InstalledAppsLoadedConsumer(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public void accept(List<o72> apps) {
        // Clearing and refilling keeps the same list instance the adapter holds, so
        // notifyDataSetChanged shows the new contents.
        l.allApps.clear();
        l.allApps.addAll(apps);
        l.allAppsAdapter.notifyDataSetChanged();
        l.progressLoading.setVisibility(View.GONE);
        // selectedAppsAdapter may not exist yet. When it does, its items are the same objects the
        // loader gave new icons, so a redraw is enough.
        if (l.selectedAppsAdapter != null) {
            l.selectedAppsAdapter.notifyDataSetChanged();
        }
    }
}

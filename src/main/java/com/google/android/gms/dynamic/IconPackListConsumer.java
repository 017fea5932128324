/*
 * Fills the AppFragment's iconPacks spinner with the packs from IconPackListLoader: entry 0 is the
 * default-icons label and entry i+1 is packs[i]. Choosing another entry saves its package as
 * ICON_PACK and reloads the launcher apps with LauncherAppsLoader on an io thread. The result goes
 * to InstalledAppsLoadedConsumer on the main thread. It touches views, so it must itself run on
 * the main thread.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the icon packs in the editor's spinner after "default icons", showing the chosen one
 * (ICON_PACK). Choosing another stores it and loads the apps' icons again.
 */
public final class IconPackListConsumer implements Consumer<List<o72>> {
    public final AppFragment l;

    public IconPackListConsumer(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public void accept(List<o72> packs) {
        AppFragment f = this.l;
        ArrayList<String> labels = new ArrayList<>();
        // Entry 0 has no o72 behind it, so list positions are packs indices plus one.
        labels.add(f.getString(R.string.default_icon_pack));
        int chosen = 0;
        for (o72 pack : packs) {
            labels.add(pack.p);
            // Matching is by package q. If several packs match, the last one wins; if none
            // matches, entry 0 stays chosen. Example: packs [A, B] with iconPackName equal to B's
            // package give labels [default, A, B] and chosen 2.
            if (pack.q.equals(f.iconPackName)) {
                chosen = labels.size() - 1;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(f.context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        f.iconPacks.setAdapter(adapter);
        // Passing false skips the animation. The listener is attached only afterwards, and its
        // equality check also ignores a later callback for this same entry.
        f.iconPacks.setSelection(chosen, false);
        f.iconPacks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to the empty string, for which LauncherAppsLoader.a gives no
                // pack icon, so apps keep their own icons. Position p maps to packs[p-1].
                String pack = position == 0 ? "" : packs.get(position - 1).q;
                // Reselecting the current pack returns early, so it triggers no reload.
                if (pack.equals(f.iconPackName)) {
                    return;
                }
                f.iconPackName = pack;
                // The choice is stored before the reload, so the new iconPackName is saved even if
                // loading later fails.
                CustomizePreference.e(f.context).b.b("ICON_PACK", pack);
                f.progressLoading.setVisibility(View.VISIBLE);
                // Kept in disposables so the fragment can cancel the load; LauncherAppsLoader
                // reads the new iconPackName set above.
                f.disposables.add(Single.fromCallable(new LauncherAppsLoader(f)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InstalledAppsLoadedConsumer(f)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}

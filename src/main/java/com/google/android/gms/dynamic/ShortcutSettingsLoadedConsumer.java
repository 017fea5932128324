/*
 * Takes the loaded settings and styles the preview from them. It then loads the edge's shortcuts
 * on the io scheduler. On the main thread it builds the preview adapter, wraps it in a drag
 * manager, sets a grid layout and enables the save button. The load joins the fragment's
 * disposables, so it is dropped along with them.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * With the edge's settings loaded, styles the editor's preview like the panel, loads the edge's
 * shortcuts into it (drag to reorder) and turns on the save button.
 */
public final class ShortcutSettingsLoadedConsumer implements Consumer<rj2> {
    public final ShortcutFragment l;

    public ShortcutSettingsLoadedConsumer(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public void accept(rj2 settings) {
        ShortcutFragment f = l;
        f.selectedItem = settings;
        // From these calls: r is the background colour, q is the corner radius in dp for both left
        // corners, and below, s is the column count.
        f.edgeView.setBackgroundColor(settings.r);
        f.edgeView.setTopLeftRadiusDp(settings.q);
        f.edgeView.setBottomLeftRadiusDp(settings.q);
        f.disposables.add(Single.fromCallable(() -> DatabaseHelper.a(f.context).b.shortcutDao().a(f.edgeModel.l))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
                    // A new list on each load; the adapter, the rename and icon listeners and
                    // ShortcutSaveTask all work on this field.
                    f.selectedShortcuts = new ArrayList<>(items);
                    f.shortcutLoader = new ShortcutPreviewAdapter(f.context, f.selectedShortcuts, settings, f);
                    f.dialog = new n42();
                    f.dialog.o = true;
                    f.dialog.r = 300;
                    f.dialog.z = 1;
                    // The drag manager is set up before wrapping, and the wrapped adapter is what
                    // the recycler and the listeners' notify calls use.
                    f.selectedAdapter = f.dialog.createWrappedAdapter(f.shortcutLoader);
                    // The span count is settings.s columns. pendingSave is passed as the
                    // reverseLayout flag, so a true value lays the grid out in reverse.
                    f.rvSelectedApp.setLayoutManager(new GridLayoutManager(f.context, settings.s,
                            RecyclerView.VERTICAL, f.pendingSave));
                    f.rvSelectedApp.setAdapter(f.selectedAdapter);
                    f.dialog.attachRecyclerView(f.rvSelectedApp);
                    // Set last, so save cannot be pressed before the list it stores exists.
                    f.btnSave.setOnClickListener(f);
                }));
    }
}

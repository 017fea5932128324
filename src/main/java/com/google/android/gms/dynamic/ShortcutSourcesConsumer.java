/*
 * Takes a delivered list of o72 entries, appends them to the fragment's allApps list, tells the
 * adapter bound to that list to redraw, and hides the loading spinner.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Shows the loaded sources in the editor's grid.
 */
public final class ShortcutSourcesConsumer implements Consumer<List<o72>> {
    public final ShortcutFragment l;

    public ShortcutSourcesConsumer(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public void accept(List<o72> apps) {
        // Appends rather than replaces, so a second delivery adds its entries after those already
        // shown.
        l.allApps.addAll(apps);
        l.allAppsAdapter.notifyDataSetChanged();
        l.progressLoading.setVisibility(View.GONE);
    }
}

package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

import java.util.List;

/**
 * Shows the loaded sources in the editor's grid.
 */
public final class ks2 implements i13<List<o72>> {
    public final ShortcutFragment l;

    public ks2(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public void d(List<o72> apps) {
        l.allApps.addAll(apps);
        l.allAppsAdapter.notifyDataSetChanged();
        l.progressLoading.setVisibility(View.GONE);
    }
}

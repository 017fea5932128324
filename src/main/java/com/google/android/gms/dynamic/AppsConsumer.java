/*
 * Appends the delivered list to allApps rather than replacing it, then refreshes the whole grid
 * and hides the progress bar. The raw Consumer takes Object, so the value is cast to a list of
 * mt2.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.tooledge.view.ToolFragment;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * The tools bu2 made for the quick tools editor: shown in the all-tools grid, and the loading
 * indicator goes.
 */
public final class AppsConsumer implements Consumer {
    public final ToolFragment l;

    public AppsConsumer(ToolFragment fragment) {
        this.l = fragment;
    }

    @Override
    public void accept(Object tools) {
        l.allApps.addAll((List<mt2>) tools);
        l.allAppsAdapter.notifyDataSetChanged();
        l.progressLoading.setVisibility(View.GONE);
    }
}

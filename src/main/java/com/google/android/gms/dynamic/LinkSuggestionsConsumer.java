/*
 * Last step of the suggestion load. The mapped links are appended to allLinks rather than
 * replacing it, the whole grid is redrawn, and the loading spinner is hidden.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.linkedge.view.LinkFragment;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

/**
 * Shows the suggested links in the link editor's grid.
 */
public final class LinkSuggestionsConsumer implements Consumer<ArrayList<zn2>> {
    public final LinkFragment l;

    public LinkSuggestionsConsumer(LinkFragment linkFragment) {
        this.l = linkFragment;
    }

    @Override
    public void accept(ArrayList<zn2> links) {
        l.allLinks.addAll(links);
        l.allAppAdapter.notifyDataSetChanged();
        l.progressLoading.setVisibility(View.GONE);
    }
}

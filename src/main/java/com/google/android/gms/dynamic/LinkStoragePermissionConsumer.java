/*
 * Subscriber for the granted flag of the storage request. accept does nothing with either value,
 * and the stored activity is never read, so the outcome changes no state here.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the link editor's storage permission request: nothing to do either way, a
 * refusal only keeps gallery icons from loading.
 */
public final class LinkStoragePermissionConsumer implements Consumer<Boolean> {
    public final LinkSettingsActivity l;

    public LinkStoragePermissionConsumer(LinkSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

/*
 * Receives the granted flag of the storage permission request and ignores it. The editor behaves
 * the same whether permission was granted or refused.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the app edge editor's storage permission request: nothing to do either way, a
 * refusal only keeps gallery icons from loading.
 */
public final class AppPermissionResultConsumer implements Consumer<Boolean> {
    public final AppSettingsActivity l;

    public AppPermissionResultConsumer(AppSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

/*
 * Ignores the granted flag, true or false; the tools editor reference kept in l is never read, so
 * this consumer changes no state.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The answer to the quick tools editor's storage permission request: nothing to do either way, a
 * refusal only keeps gallery icons from loading.
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final ToolsSettingsActivity l;

    public PermissionResultConsumer(ToolsSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

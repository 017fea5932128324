package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;

/**
 * The answer to the quick tools editor's storage permission request: nothing to do either way, a
 * refusal only keeps gallery icons from loading.
 */
public final class PermissionResultConsumer implements i13<Boolean> {
    public final ToolsSettingsActivity l;

    public PermissionResultConsumer(ToolsSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void d(Boolean granted) {
    }
}

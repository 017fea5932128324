/*
 * Handles the error path of the tools editor's permission request by showing save_err as a short
 * toast in the activity's context. The Throwable itself is ignored, so every failure looks the
 * same to the user.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed storage permission request of the quick tools editor: the generic save-failed toast.
 */
public final class PermissionErrorHandler implements Consumer<Throwable> {
    public final ToolsSettingsActivity l;

    public PermissionErrorHandler(ToolsSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(this.l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

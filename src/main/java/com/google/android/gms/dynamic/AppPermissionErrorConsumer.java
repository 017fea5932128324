/*
 * Reports a failed permission request with the save_err toast on the activity's context. The
 * throwable is not shown to the user, and nothing else changes.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed storage permission request of the app edge editor: the generic save-failed toast.
 */
public final class AppPermissionErrorConsumer implements Consumer<Throwable> {
    public final AppSettingsActivity l;

    public AppPermissionErrorConsumer(AppSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

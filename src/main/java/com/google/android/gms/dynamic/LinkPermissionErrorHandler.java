/*
 * Error consumer for the link settings activity's permission request. It only shows
 * R.string.save_err as a short toast from the activity's context and ignores the Throwable's
 * details.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed storage permission request of the link editor: the generic save-failed toast.
 */
public final class LinkPermissionErrorHandler implements Consumer<Throwable> {
    public final LinkSettingsActivity l;

    public LinkPermissionErrorHandler(LinkSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(this.l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}

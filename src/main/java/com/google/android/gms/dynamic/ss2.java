/*
 * Shows the save_err string as a short toast (duration 0) in the settings activity's context each
 * time the consumer receives an error, whatever that error is.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsActivity;
import io.reactivex.functions.Consumer;

public final class ss2 implements Consumer {
    public final ShortcutSettingsActivity l;

    public ss2(ShortcutSettingsActivity shortcutSettingsActivity) {
        this.l = shortcutSettingsActivity;
    }

    @Override
    public final void accept(Object error) {
        Toast.makeText(this.l.activityContext, R.string.save_err, 0).show();
    }
}

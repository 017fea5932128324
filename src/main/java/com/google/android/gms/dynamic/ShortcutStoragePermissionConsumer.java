/*
 * Subscribes to the storage permission request's boolean result; accept ignores both true and
 * false, so granting or denying changes nothing through this path.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsActivity;
import io.reactivex.functions.Consumer;

/**
 * The storage permissions' answer: nothing to do either way (icons are written only once granted).
 */
public final class ShortcutStoragePermissionConsumer implements Consumer<Boolean> {
    public final ShortcutSettingsActivity l;

    public ShortcutStoragePermissionConsumer(ShortcutSettingsActivity shortcutSettingsActivity) {
        this.l = shortcutSettingsActivity;
    }

    @Override
    public void accept(Boolean granted) {
    }
}

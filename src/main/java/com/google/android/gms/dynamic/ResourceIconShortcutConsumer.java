/*
 * Adds nothing to ShortcutIconSavedConsumer: the constructor passes every argument through, so
 * accept fills and adds the shortcut in exactly the same way.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;

/**
 * ShortcutIconSavedConsumer for a shortcut whose icon was another app's resource.
 */
public final class ResourceIconShortcutConsumer extends ShortcutIconSavedConsumer {
    public ResourceIconShortcutConsumer(ShortcutFragment shortcutFragment, xr2 item, String packageName, String className,
               String name, Intent intent) {
        super(shortcutFragment, item, packageName, className, name, intent);
    }
}

/*
 * Changes the fragment's settings object in place, giving it the edge model's l, writes it through
 * the DAO from u(), and returns that same object to the subscriber.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsFragment;

import java.util.concurrent.Callable;

/**
 * Stores the settings page's settings as the edge's; the panels showing the edge follow that row.
 */
public final class ShortcutStyleSaveTask implements Callable<Object> {
    public final ShortcutSettingsFragment l;

    public ShortcutStyleSaveTask(ShortcutSettingsFragment shortcutSettingsFragment) {
        this.l = shortcutSettingsFragment;
    }

    @Override
    public Object call() {
        rj2 settings = l.edgeConfig;
        // Must come before the write, or the row would carry whatever l the object held before.
        settings.l = l.edgeModel.l;
        DatabaseHelper.a(l.context).b.u().a(settings);
        return settings;
    }
}

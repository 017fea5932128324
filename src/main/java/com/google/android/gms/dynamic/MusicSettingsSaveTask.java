/*
 * Sets the settings' field l to the edge model's l, so the row written is tied to the edge being
 * edited, then writes it through the database helper; call() returns null.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicSettingsFragment;

import java.util.concurrent.Callable;

/**
 * Stores the edited settings as the music edge's row.
 */
public final class MusicSettingsSaveTask implements Callable<Object> {
    public final MusicSettingsFragment a;

    public MusicSettingsSaveTask(MusicSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Object call() {
        a.edgeSettings.l = a.edgeModel.l;
        DatabaseHelper.a(a.context).b.u().a(a.edgeSettings);
        return null;
    }
}

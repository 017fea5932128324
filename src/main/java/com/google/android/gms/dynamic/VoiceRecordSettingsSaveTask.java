/*
 * Sets the settings object's l from the edge model, then writes it through the DAO from u().
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordSettingsFragment;

import java.util.concurrent.Callable;

/**
 * Stores the edited settings as the recorder edge's row.
 */
public final class VoiceRecordSettingsSaveTask implements Callable<Object> {
    public final VoiceRecordSettingsFragment a;

    public VoiceRecordSettingsSaveTask(VoiceRecordSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public Object call() {
        // Done first, or the write would store whatever l the object held before.
        a.voiceSettings.l = a.edgeModel.l;
        DatabaseHelper.a(a.context).b.u().a(a.voiceSettings);
        return null;
    }
}

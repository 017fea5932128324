/*
 * Adds its subscription to the fragment's disposables so it ends with the fragment. Success stores
 * the settings and sets the two bars and three colour views from n, q, o, r and v; an error only
 * shows err_when_load_db.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordSettingsFragment;
import com.tools.reborn.edgescreen.R;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Puts the loaded recorder edge settings on the screen; they are what a save stores.
 */
public final class RecorderSettingsLoadedObserver implements SingleObserver<rj2> {
    public final VoiceRecordSettingsFragment a;

    public RecorderSettingsLoadedObserver(VoiceRecordSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(a.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        a.disposables.add(disposable);
    }

    @Override
    public void onSuccess(rj2 settings) {
        // The reference itself is stored, not a copy, so later edits change this same object.
        a.voiceSettings = settings;
        a.seekTextSize.setProgress(settings.n);
        a.seekEdgeRadius.setProgress(settings.q);
        a.tvLabelColor.setColor(settings.o);
        a.tvEdgeColor.setColor(settings.r);
        a.tvBackground.setColor(settings.v);
    }
}

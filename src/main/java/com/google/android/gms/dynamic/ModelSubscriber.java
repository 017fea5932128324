/*
 * Observer of the WhatsApp settings load. onSubscribe puts the subscription in compositeDisposable
 * so the fragment can drop it. onSuccess keeps the rj2 in settingsModel and copies its fields to
 * the controls, while a failed load only shows the err_when_load_db toast and leaves the controls
 * as they were.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;
import com.tools.reborn.edgescreen.R;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The edge's settings for the WhatsApp settings page: shows them on the switch, bars and colours,
 * which from then on edit them (the switch shows the change at once in the chats page).
 */
public final class ModelSubscriber implements SingleObserver<rj2> {
    public final WhatsAppSettingsFragment l;

    public ModelSubscriber(WhatsAppSettingsFragment whatsAppSettingsFragment) {
        this.l = whatsAppSettingsFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        l.compositeDisposable.add(disposable);
    }

    @Override
    public void onSuccess(rj2 settings) {
        WhatsAppSettingsFragment f = l;
        f.settingsModel = settings;
        f.swShowItemLabel.setChecked(settings.t);
        f.seekIconSize.setProgress(settings.p);
        f.seekColNumber.setProgress(settings.s);
        f.seekTextSize.setProgress(settings.n);
        f.seekEdgeRadius.setProgress(settings.q);
        f.tvLabelColor.setColor(settings.o);
        f.tvEdgeColor.setColor(settings.r);
        // The listener is set after setChecked, so showing the loaded value does not itself call
        // applySettings. Each later toggle writes t into settingsModel and applies the whole
        // model.
        f.swShowItemLabel.setOnCheckedChangeListener((button, checked) -> {
            f.settingsModel.t = checked;
            f.activity.applySettings(f.settingsModel);
        });
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(l.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }
}

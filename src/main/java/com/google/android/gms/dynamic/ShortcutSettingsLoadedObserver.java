/*
 * Observer of the settings load. It keeps its Disposable in the page's composite, copies the
 * loaded values into the switch, seek bars and colour views, then wires the label switch. An error
 * shows a load-failure toast.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsFragment;
import com.tools.reborn.edgescreen.R;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The edge's settings for the shortcut settings page: shows them on the switch, bars and colours,
 * which from then on edit them (the switch shows the change at once in the shortcut page).
 */
public final class ShortcutSettingsLoadedObserver implements SingleObserver<rj2> {
    public final ShortcutSettingsFragment l;

    public ShortcutSettingsLoadedObserver(ShortcutSettingsFragment shortcutSettingsFragment) {
        this.l = shortcutSettingsFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        l.compositeDisposable.add(disposable);
    }

    @Override
    public void onSuccess(rj2 settings) {
        ShortcutSettingsFragment f = l;
        f.edgeConfig = settings;
        // The mapping: t is label visibility, p icon size, s columns, n text size, q radius, o
        // label colour and r edge colour.
        f.swShowItemLabel.setChecked(settings.t);
        f.seekIconSize.setProgress(settings.p);
        f.seekColNumber.setProgress(settings.s);
        f.seekTextSize.setProgress(settings.n);
        f.seekEdgeRadius.setProgress(settings.q);
        f.tvLabelColor.setColor(settings.o);
        f.tvEdgeColor.setColor(settings.r);
        // Attached after setChecked, so setting the initial value does not fire it and push an
        // update.
        f.swShowItemLabel.setOnCheckedChangeListener((button, checked) -> {
            f.edgeConfig.t = checked;
            // Each toggle sends the whole config to the activity at once, without waiting for a
            // save.
            f.activity.updateEdgeModel(f.edgeConfig);
        });
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(l.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }
}

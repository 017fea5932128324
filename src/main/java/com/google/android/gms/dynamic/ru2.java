/*
 * RxJava single observer that loads an rj2 settings object into a ToolsSettingsFragment's
 * controls. The subscription is added to the fragment's disposables collection. Errors are
 * dropped, leaving the controls as they were.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsFragment;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ru2 implements SingleObserver {
    public final ToolsSettingsFragment fragment;

    @Override
    public void onError(Throwable th) {
    }

    public ru2(ToolsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.fragment.disposables.add(disposable);
    }

    @Override
    public void onSuccess(Object value) {
        rj2 settings = (rj2) value;
        ToolsSettingsFragment fragment = this.fragment;
        // The settings are stored on the fragment before the controls are updated.
        fragment.edgeConfig = settings;
        // The checked-change listener is detached while setChecked runs, so loading the stored
        // value does not fire it; a fresh ToolsLabelSwitchListener is attached afterward.
        fragment.swShowItemLabel.setOnCheckedChangeListener(null);
        fragment.swShowItemLabel.setChecked(settings.t);
        fragment.swShowItemLabel.setOnCheckedChangeListener(new ToolsLabelSwitchListener(fragment));
        fragment.seekIconSize.setProgress(settings.p);
        fragment.seekColNumber.setProgress(settings.s);
        fragment.seekEdgeRadius.setProgress(settings.q);
        fragment.seekTextSize.setProgress(settings.n);
        fragment.tvLabelColor.setColor(settings.o);
        fragment.tvEdgeColor.setColor(settings.r);
        fragment.bgColor1.setColor(settings.v);
        fragment.bgColor2.setColor(settings.w);
    }
}

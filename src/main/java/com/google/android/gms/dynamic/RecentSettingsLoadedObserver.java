/*
 * Adds its subscription to the activity's presenter, so the load can be disposed along with it. On
 * success it keeps the loaded rj2 as the activity's settings and pushes each field into its
 * control; on error it shows err_when_load_db and leaves the controls as they were.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The recent edge's stored settings: shown on the switch, bars and colours, which from then on
 * edit them.
 */
public final class RecentSettingsLoadedObserver implements SingleObserver<rj2> {
    public final RecentSettingsActivity l;

    public RecentSettingsLoadedObserver(RecentSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        l.presenter.add(disposable);
    }

    @Override
    public void onSuccess(rj2 settings) {
        RecentSettingsActivity a = l;
        // Kept first because the listener below and the save task both read this same object.
        a.settings = settings;
        a.swShowItemLabel.setChecked(settings.t);
        a.seekIconSize.setProgress(settings.p);
        a.seekColNumber.setProgress(settings.s);
        a.seekTextSize.setProgress(settings.n);
        a.seekEdgeRadius.setProgress(settings.q);
        a.tvLabelColor.setColor(settings.o);
        a.tvEdgeColor.setColor(settings.r);
        // Set after setChecked, so loading the stored value does not write it back; from then on
        // every toggle writes t of the kept settings.
        a.swShowItemLabel.setOnCheckedChangeListener((button, checked) -> a.settings.t = checked);
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(l.context, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
    }
}

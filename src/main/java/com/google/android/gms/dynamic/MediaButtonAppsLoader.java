/*
 * Asks PackageManager, with no flags, for every broadcast receiver of ACTION_MEDIA_BUTTON and
 * makes one new o72 per receiver, in the order returned. An app with several such receivers
 * appears several times, each with its own r, which is why MusicDefaultAdapter matches on both
 * package and class.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicDefaultFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The apps that take media buttons, each as its receiver: q package, r receiver class, p label,
 * t icon.
 */
public final class MediaButtonAppsLoader implements Callable<ArrayList<o72>> {
    public final MusicDefaultFragment a;

    public MediaButtonAppsLoader(MusicDefaultFragment fragment) {
        this.a = fragment;
    }

    @Override
    public ArrayList<o72> call() {
        PackageManager pm = a.context.getPackageManager();
        ArrayList<o72> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0)) {
            o72 app = new o72();
            app.q = info.activityInfo.packageName;
            app.r = info.activityInfo.name;
            // loadLabel returns a CharSequence, which String.valueOf turns into a String.
            app.p = String.valueOf(info.activityInfo.applicationInfo.loadLabel(pm));
            app.t = info.activityInfo.applicationInfo.loadIcon(pm);
            apps.add(app);
        }
        return apps;
    }
}

/*
 * Asks the PackageManager for activities answering the org.adw.launcher.THEMES action. It returns
 * one o72 per match, with the label in p and the package in q.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The installed icon packs (apps answering the launchers' theme action): p the label, q the
 * package.
 */
public final class IconPackListLoader implements Callable<List<o72>> {
    public final AppFragment l;

    public IconPackListLoader(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public List<o72> call() {
        PackageManager pm = l.context.getPackageManager();
        ArrayList<o72> packs = new ArrayList<>();
        // Flag 0 applies no filtering. The query returns one ResolveInfo per activity, so an app
        // with two matching activities yields two entries with the same package.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            o72 pack = new o72();
            // loadLabel returns a CharSequence that may carry styling; String.valueOf turns it
            // into plain text.
            pack.p = String.valueOf(info.loadLabel(pm));
            pack.q = info.activityInfo.packageName;
            packs.add(pack);
        }
        return packs;
    }
}

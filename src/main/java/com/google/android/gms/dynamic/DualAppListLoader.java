/*
 * Walks the profiles that LauncherApps reports, skips the calling user's own, and turns the
 * launcher activities of each other profile into DualAppItem entries in profile order.
 */
package com.google.android.gms.dynamic;

import android.content.pm.LauncherActivityInfo;
import android.os.Process;
import android.os.UserHandle;

import com.selsalor.edgescreenreborn.dualapp.view.DualAppEdgeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The launchable apps of the device's other user profiles, one per package and profile.
 */
public final class DualAppListLoader implements Callable<List<DualAppItem>> {
    public final DualAppEdgeView l;

    public DualAppListLoader(DualAppEdgeView dualAppEdgeView) {
        this.l = dualAppEdgeView;
    }

    @Override
    public List<DualAppItem> call() {
        List<DualAppItem> apps = new ArrayList<>();
        for (UserHandle user : l.launcherApps.getProfiles()) {
            // Skipping the running user leaves only apps of other profiles.
            if (user.equals(Process.myUserHandle())) {
                continue;
            }
            // A fresh set per profile: a package with two launcher activities is listed once, yet
            // the same package in two profiles gives two items.
            HashSet<String> seen = new HashSet<>();
            for (LauncherActivityInfo info : l.launcherApps.getActivityList(null, user)) {
                DualAppItem app = new DualAppItem();
                app.c = info.getComponentName().getPackageName();
                // add returns false for a package already seen, so only the first activity
                // returned for a package is kept.
                if (!seen.add(app.c)) {
                    continue;
                }
                app.d = info.getLabel().toString();
                // Density 0 asks for the icon at the default density.
                app.e = info.getBadgedIcon(0);
                app.g = user;
                apps.add(app);
            }
        }
        return apps;
    }
}

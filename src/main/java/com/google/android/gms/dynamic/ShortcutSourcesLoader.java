/*
 * Queries the package manager with one intent, wraps each matching activity as an o72 holding its
 * label, package, class name and icon, and returns the list sorted by label.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;
import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppShortcutFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The sources the editor's grid offers, by label: the activities that create shortcuts, or for
 * the WhatsApp editor the installed WhatsApp apps.
 */
public final class ShortcutSourcesLoader implements Callable<List<o72>> {
    public final ShortcutFragment l;

    public ShortcutSourcesLoader(ShortcutFragment shortcutFragment) {
        this.l = shortcutFragment;
    }

    @Override
    public List<o72> call() {
        // Whether the fragment is the WhatsAppShortcutFragment subclass decides both the intent
        // below and the package filter in the loop.
        boolean whatsApp = l instanceof WhatsAppShortcutFragment;
        // That subclass lists launcher activities; every other editor lists activities that answer
        // the create-shortcut action.
        Intent query = whatsApp ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_CREATE_SHORTCUT);
        PackageManager pm = l.context.getPackageManager();
        List<o72> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(query, 0)) {
            // Launcher activities from packages without this prefix are skipped, so only those
            // packages reach the list.
            if (whatsApp && !info.activityInfo.packageName.startsWith("com.whatsapp")) {
                continue;
            }
            o72 app = new o72();
            app.p = String.valueOf(info.loadLabel(pm));
            app.q = info.activityInfo.packageName;
            app.r = info.activityInfo.name;
            app.t = info.loadIcon(pm);
            apps.add(app);
        }
        // Sorts by label ignoring case, so "alarm" comes before "Browser"; labels that tie keep
        // their query order because Collections.sort is stable.
        Collections.sort(apps, (a, b) -> a.p.compareToIgnoreCase(b.p));
        return apps;
    }
}

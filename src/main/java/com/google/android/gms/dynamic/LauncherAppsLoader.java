/*
 * Loads the launcher-visible apps and gives each an icon, preferring the chosen icon pack. call
 * lists apps with c, then sets icons with b on them and on the fragment's selectedApps. b recurses
 * into folders and uses a for pack icons. a parses the pack's appfilter XML only when the pack
 * changes and caches the result in the static pair e and f. It is synchronized because that cache
 * is shared by every caller.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import com.tools.reborn.edgescreen.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The apps the launcher shows, by label, with the icons of the chosen icon pack (the editor's
 * iconPackName). Also gives the icons of the apps the editor already holds.
 */
public final class LauncherAppsLoader implements Callable<List<o72>> {
    /** The icon pack whose appfilter f holds: drawable names by "package/class". */
    public static String e;
    /**
     * Replaced, not cleared, when the pack changes, and only touched inside the synchronized
     * method a.
     */
    public static Map<String, String> f = new HashMap<>();
    /**
     * Read for context, iconPackName and selectedApps when call runs, so these must be set before
     * it starts.
     */
    public final AppFragment l;

    public LauncherAppsLoader(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public List<o72> call() {
        List<o72> apps = c(l.context);
        // The pack name is read once per call and used for both lists below, so both get icons
        // from the same pack.
        b(l.context, l.iconPackName, apps);
        if (l.selectedApps != null) {
            // selectedApps are updated in place, on the thread running call. Their adapter must be
            // redrawn afterwards, which InstalledAppsLoadedConsumer does.
            b(l.context, l.iconPackName, l.selectedApps);
        }
        return apps;
    }

    /**
     * The launcher's apps by label, without icons: p the label, q the package, r the activity.
     */
    public static List<o72> c(Context context) {
        PackageManager pm = context.getPackageManager();
        // MAIN with the LAUNCHER category matches the activities a launcher shows, one entry per
        // activity, so an app with two such activities appears twice.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<o72> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            o72 app = new o72();
            app.p = String.valueOf(info.loadLabel(pm));
            app.q = info.activityInfo.packageName;
            app.r = info.activityInfo.name;
            apps.add(app);
        }
        // Case-insensitive order by label, e.g. [camera, Browser, Alarm] becomes [Alarm, Browser,
        // camera].
        apps.sort((a, b) -> a.p.compareToIgnoreCase(b.p));
        return apps;
    }

    /**
     * Gives each app its icon t: a folder the folder icon (and its apps theirs), an app the icon
     * pack's icon for it, else its own.
     */
    public static void b(Context context, String pack, List<o72> apps) {
        for (o72 app : apps) {
            // n == 1 marks a folder. Its member list o gets icons by recursion, and a null o is
            // skipped.
            if (app.n == 1) {
                app.t = context.getDrawable(R.drawable.ic_folder);
                if (app.o != null) {
                    b(context, pack, app.o);
                }
            } else {
                Drawable icon = a(context, pack, app.q, app.r);
                // When the pack gives nothing, or no pack is chosen, the icon comes from rq2.x
                // with the app's package and activity.
                app.t = icon != null ? icon : rq2.x(context, app.q, app.r);
            }
        }
    }

    /**
     * The icon the icon pack has for the activity, from its res/xml/appfilter; null without a
     * pack or such an icon.
     */
    public static synchronized Drawable a(Context context, String pack, String pkg, String cls) {
        // A null or empty pack name means no icon pack, so the caller falls back at once.
        if (TextUtils.isEmpty(pack)) {
            return null;
        }
        try {
            // Throws NameNotFoundException if the pack is not installed; the catch below turns
            // that into null.
            Resources res = context.getPackageManager().getResourcesForApplication(pack);
            // Parsing happens only when the pack differs from the cached e, so lookups for the
            // same pack are plain map reads.
            if (!pack.equals(e)) {
                f = new HashMap<>();
                e = pack;
                // getIdentifier returns 0 when the pack has no res/xml/appfilter. getXml then
                // throws, and the catch returns null.
                int xml = res.getIdentifier("appfilter", "xml", pack);
                XmlResourceParser parser = res.getXml(xml);
                // Only start tags carrying both attributes are used, whatever their tag name.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    // component="ComponentInfo{package/class}"
                    if (component != null && drawable != null && component.startsWith("ComponentInfo{")
                            && component.endsWith("}")) {
                        // 14 is the length of the ComponentInfo{ prefix, e.g.
                        // ComponentInfo{com.example/com.example.Main} gives the key
                        // com.example/com.example.Main.
                        f.put(component.substring(14, component.length() - 1), drawable);
                    }
                }
                parser.close();
            }
            // The key uses the activity's full class name, matching the form kept in f.
            String name = f.get(pkg + "/" + cls);
            // The drawable name is resolved in the pack's own resources. A name the pack lacks
            // gives 0 and so null.
            int id = name == null ? 0 : res.getIdentifier(name, "drawable", pack);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (Exception ex) {
            // Any failure, such as a missing pack, a missing resource or malformed XML, yields
            // null so the caller uses the app's own icon.
            return null;
        }
    }
}

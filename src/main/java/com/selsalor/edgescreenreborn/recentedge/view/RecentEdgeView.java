/*
 * Fills the inherited app grid with recently used apps. a() styles through the superclass first,
 * then either swaps the grid for permissionView or builds the list with getRecentApps and passes
 * it to load inside vq2. The usage-access check runs on every a() call, so after a grant the grid
 * appears the next time a() runs. e() resolves the tapped app's launch intent again at tap time,
 * because the list may be older than the installed apps.
 */
package com.selsalor.edgescreenreborn.recentedge.view;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.widget.Toast;

import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vq2;
import com.selsalor.edgescreenreborn.appedge.view.AppGridEdgeView;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Edge panel with the apps used last, newest first, from the usage stats. A tap launches the app
 * and closes the edge; "Edit" opens RecentSettingsActivity. Without usage access the grid gives
 * way to a prompt (permissionView) that opens the usage access settings.
 */
public class RecentEdgeView extends AppGridEdgeView {
    /** How many apps the panel shows at most. */
    public static final int MAX_APPS = 20;
    /**
     * One week in milliseconds, 7 × 24 × 60 × 60 × 1000 = 604,800,000, the look-back window of the
     * usage query.
     */
    public static final long PERIOD = 7 * 24 * 60 * 60 * 1000L;

    public RequestPermissionView permissionView;

    public RecentEdgeView(Context context) {
        super(context, RecentSettingsActivity.class);
        // the prompt takes the grid's place
        permissionView = new RequestPermissionView(context);
        permissionView.setId(R.id.permissionView);
        permissionView.setVisibility(GONE);
        // The prompt gets a copy of the grid's layout params, so it takes the same constraints and
        // size inside roundConstrainView.
        roundConstrainView.addView(permissionView, new LayoutParams((LayoutParams) mRecyclerView.getLayoutParams()));
    }

    /**
     * Styles the panel and shows the recent apps, or the prompt while the app has no usage access.
     */
    @Override
    public void a(rj2 edgeSettings) {
        super.a(edgeSettings);
        if (!hasUsageAccess()) {
            permissionView.setActionEvent(actionEvent);
            permissionView.setupPermission(settings, edgeModel.p, edgeModel);
            permissionView.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(GONE);
            return;
        }
        permissionView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
        load(new vq2(this, getRecentApps()));
    }

    /**
     * Whether the user gave this app usage access (PACKAGE_USAGE_STATS).
     */
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as access; MODE_DEFAULT or MODE_IGNORED both lead to the
        // prompt.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * The launchable apps used in the last week, last used first, without this app; labels only,
     * vq2 adds the icons.
     */
    public List<o72> getRecentApps() {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The query result is copied into a new list so the sort works on a list this method owns.
        List<UsageStats> stats = new ArrayList<>(usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - PERIOD, now));
        // Descending by last use: an app used at 10:05 comes before one used at 10:00.
        Collections.sort(stats, (x, y) -> Long.compare(y.getLastTimeUsed(), x.getLastTimeUsed()));
        PackageManager pm = context.getPackageManager();
        HashSet<String> seen = new HashSet<>();
        List<o72> items = new ArrayList<>();
        for (UsageStats stat : stats) {
            String pkg = stat.getPackageName();
            // The limit is checked before anything else, so once 20 items are added no further
            // package is looked up.
            if (items.size() == MAX_APPS) {
                break;
            }
            // Skips this app, repeats and packages with no launcher entry. Because the query can
            // return a package more than once, [A 10:05, B 10:00, A 09:00] keeps A and B, and A's
            // newest entry is the one kept.
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)
                    || pm.getLaunchIntentForPackage(pkg) == null) {
                continue;
            }
            o72 item = new o72();
            // item.l gets the item's position in the list, from 0 up to 19.
            item.l = items.size();
            item.m = edgeModel.l;
            item.q = pkg;
            try {
                item.p = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is gone between the query and this lookup, its package name
                // stands in as the label.
                item.p = pkg;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Starts the app by its launch intent and closes the edge; an app gone since only shows the
     * save_err toast.
     */
    @Override
    public void e(int index) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(apps.get(index).q);
        if (launchIntent == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            return;
        }
        if (actionEvent != null) {
            actionEvent.u();
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }
}

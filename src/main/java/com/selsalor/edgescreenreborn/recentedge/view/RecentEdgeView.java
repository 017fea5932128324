package com.selsalor.edgescreenreborn.recentedge.view;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ad2;
import com.google.android.gms.dynamic.ag;
import com.google.android.gms.dynamic.i33;
import com.google.android.gms.dynamic.i72;
import com.google.android.gms.dynamic.m23;
import com.google.android.gms.dynamic.m72;
import com.google.android.gms.dynamic.nj2;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.q13;
import com.google.android.gms.dynamic.qj2;
import com.google.android.gms.dynamic.r43;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.v03;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.vq2;
import com.google.android.gms.dynamic.y03;
import com.google.android.gms.dynamic.yd2;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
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
public class RecentEdgeView extends ConstraintLayout implements View.OnClickListener, m72 {
    /** How many apps the panel shows at most. */
    public static final int MAX_APPS = 20;
    public static final long PERIOD = 7 * 24 * 60 * 60 * 1000L;

    public TextView btnEdit;
    public RecyclerView mRecyclerView;
    public RoundConstrainView roundConstrainView;
    public Guideline guildLine;
    public RequestPermissionView permissionView;
    public ArrayList<o72> apps;
    public qj2 edgeModel;
    public rj2 settings;
    public nj2 actionEvent;
    public Context context;
    public i72 appAdapter;
    public y03 disposables;
    public ad2 preferences;
    public yd2 database;
    public int waitingType;
    /**
     * Of the three actions registered, only ACTION_UNREGISTER_ALL_CUSTOM_VIEW is acted on: it
     * ends the loads and unregisters this receiver.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(intent.getAction())) {
                try {
                    disposables.f();
                    if (receiver != null) {
                        ag.a(RecentEdgeView.this.context).d(receiver);
                        receiver = null;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    };

    public RecentEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new y03();
        database = yd2.a(context);
        preferences = ad2.e(this.context);
        // 1 (the default) is the right edge's layout, anything else the left edge's.
        waitingType = preferences.f("WAITING_TYPE", 1);
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        mRecyclerView = findViewById(R.id.recycler_view);
        roundConstrainView = findViewById(R.id.rounded_view);
        guildLine = findViewById(R.id.guideline);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        this.setOnClickListener(this);

        // the prompt takes the grid's place
        permissionView = new RequestPermissionView(context);
        permissionView.setId(R.id.permissionView);
        permissionView.setVisibility(GONE);
        roundConstrainView.addView(permissionView, new LayoutParams((LayoutParams) mRecyclerView.getLayoutParams()));

        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        ag.a(this.context).b(receiver, intentFilter);
    }

    public void setEdgeViewModel(qj2 model) {
        edgeModel = model;
        // The settings row is stored again on every save of the edge, so this shows the edge anew.
        disposables.c(database.b.u().c(model.l)
                .f(r43.c)
                .b(v03.a())
                .c(this::a, q13.d, q13.b, m23.INSTANCE));
    }

    /**
     * Styles the panel by the edge's settings and shows the recent apps, or the prompt while the
     * app has no usage access. Side 1 rounds the left corners and uses guideline u; the other side
     * rounds the right corners and mirrors it.
     */
    public void a(rj2 edgeSettings) {
        settings = edgeSettings;
        roundConstrainView.setBackgroundColor(settings.r);
        if (waitingType == 1) {
            roundConstrainView.setTopLeftRadiusDp(settings.q);
            roundConstrainView.setBottomLeftRadiusDp(settings.q);
            guildLine.setGuidelinePercent(settings.u);
        } else {
            roundConstrainView.setTopRightRadiusDp(settings.q);
            roundConstrainView.setBottomRightRadiusDp(settings.q);
            guildLine.setGuidelinePercent(1 - settings.u);
        }
        btnEdit.setTextColor(settings.o);
        if (!hasUsageAccess()) {
            permissionView.setActionEvent(actionEvent);
            permissionView.setupPermission(settings, edgeModel.p, edgeModel);
            permissionView.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(GONE);
            return;
        }
        permissionView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
        disposables.c(new i33<List<o72>>(new vq2(this, getRecentApps())).g(r43.c).c(v03.a()).e(items -> {
            apps = new ArrayList<>(items);
            appAdapter = new i72(context, apps, settings, this, null);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, settings.s));
            mRecyclerView.setAdapter(appAdapter);
        }, q13.d));
    }

    /**
     * Whether the user gave this app usage access (PACKAGE_USAGE_STATS).
     */
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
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
        List<UsageStats> stats = new ArrayList<>(usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - PERIOD, now));
        Collections.sort(stats, (x, y) -> Long.compare(y.getLastTimeUsed(), x.getLastTimeUsed()));
        PackageManager pm = context.getPackageManager();
        HashSet<String> seen = new HashSet<>();
        List<o72> items = new ArrayList<>();
        for (UsageStats stat : stats) {
            String pkg = stat.getPackageName();
            if (items.size() == MAX_APPS) {
                break;
            }
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)
                    || pm.getLaunchIntentForPackage(pkg) == null) {
                continue;
            }
            o72 item = new o72();
            item.l = items.size();
            item.m = edgeModel.l;
            item.q = pkg;
            try {
                item.p = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                item.p = pkg;
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public void c(int index) {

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

    @Override
    public void onClick(View v) {
        if (actionEvent != null) {
            actionEvent.u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle extras = new Bundle();
            extras.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, RecentSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    public void setActionEvent(nj2 actionEvent) {
        this.actionEvent = actionEvent;
    }
}

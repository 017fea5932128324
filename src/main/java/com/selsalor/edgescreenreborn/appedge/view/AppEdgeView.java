package com.selsalor.edgescreenreborn.appedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.android.gms.dynamic.h82;
import com.google.android.gms.dynamic.i33;
import com.google.android.gms.dynamic.i72;
import com.google.android.gms.dynamic.j72;
import com.google.android.gms.dynamic.m23;
import com.google.android.gms.dynamic.m72;
import com.google.android.gms.dynamic.nj2;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.q13;
import com.google.android.gms.dynamic.q72;
import com.google.android.gms.dynamic.qj2;
import com.google.android.gms.dynamic.r43;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.v03;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.y03;
import com.google.android.gms.dynamic.y6;
import com.google.android.gms.dynamic.yd2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge panel with the apps and folders chosen for the edge. A tap on an app launches it and closes
 * the edge; a tap on a folder opens it over the panel (folderView), where a tap on an app does the
 * same. A tap elsewhere closes an open folder, else the edge; "Edit" opens AppSettingsActivity.
 */
public class AppEdgeView extends ConstraintLayout implements View.OnClickListener, m72 {

    public TextView btnEdit;
    public RecyclerView mRecyclerView;
    public RoundConstrainView roundConstrainView;
    public Guideline guildLine;
    public FolderEdgeView folderView;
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
                        ag.a(AppEdgeView.this.context).d(receiver);
                        receiver = null;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    };

    public AppEdgeView(Context context) {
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

        // the folder popup, over the rounded panel
        folderView = new FolderEdgeView(context, null);
        y6.a params = new y6.a(0, LayoutParams.WRAP_CONTENT);
        params.startToStart = R.id.rounded_view;
        params.endToEnd = R.id.rounded_view;
        params.topToTop = R.id.rounded_view;
        params.bottomToBottom = R.id.rounded_view;
        params.setMargins(rq2.n(8), 0, rq2.n(8), 0);
        folderView.setVisibility(GONE);
        addView(folderView, params);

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
     * Styles the panel by the edge's settings and shows its apps and folders. Side 1 rounds the
     * left corners and uses guideline u; the other side rounds the right corners and mirrors it.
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
        folderView.background.setColor(settings.r);
        folderView.setBackground(folderView.background);
        folderView.tvFolderName.setTextColor(settings.o);
        disposables.c(new i33<List<o72>>(() -> {
            List<o72> items = database.b.appEdgeDao().a(edgeModel.l);
            h82.b(context, preferences.b.a("ICON_PACK", ""), items);
            return items;
        }).g(r43.c).c(v03.a()).e(items -> {
            apps = new ArrayList<>(items);
            appAdapter = new i72(context, apps, settings, this, null);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, settings.s));
            mRecyclerView.setAdapter(appAdapter);
        }, q13.d));
    }

    @Override
    public void c(int index) {

    }

    /**
     * A folder opens; an app is started by its activity (or the package's launch intent) and the
     * edge closes. An app that is gone only shows the save_err toast.
     */
    @Override
    public void e(int index) {
        o72 app = apps.get(index);
        if (app.n == 1) {
            ArrayList<q72> folderApps = new ArrayList<>();
            for (o72 child : app.o) {
                q72 item = new q72();
                item.p = child.q;
                item.q = child.r;
                item.r = child.p;
                item.s = child.t;
                folderApps.add(item);
            }
            folderView.appInfos = folderApps;
            folderView.tvFolderName.setText(app.p);
            folderView.mRecyclerView.setAdapter(new j72(context, folderApps, settings, folderView));
            folderView.setActionEvent(actionEvent);
            folderView.startAnimation(folderView.zoomIn);
            return;
        }
        Intent launchIntent;
        if (!TextUtils.isEmpty(app.r)) {
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setComponent(new ComponentName(app.q, app.r));
        } else {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(app.q);
        }
        if (launchIntent == null || launchIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            return;
        }
        if (actionEvent != null) {
            ((EdgeView) actionEvent).u();
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);
    }

    @Override
    public void onClick(View v) {
        if (folderView.getVisibility() == VISIBLE && v != btnEdit) {
            folderView.startAnimation(folderView.zoomOut);
            return;
        }
        if (actionEvent != null) {
            ((EdgeView) actionEvent).u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle extras = new Bundle();
            extras.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, AppSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    public void setActionEvent(nj2 actionEvent) {
        this.actionEvent = actionEvent;
    }
}

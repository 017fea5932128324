/*
 * Base class of the grid edges. The constructor inflates a right or left layout chosen by
 * WAITING_TYPE and registers a local receiver. setEdgeViewModel subscribes to the edge's settings
 * row, and each emission calls a(rj2); subclasses start load from there, because the grid needs
 * settings.s and the adapter needs settings. All Rx work goes into one CompositeDisposable, which
 * is disposed when ACTION_UNREGISTER_ALL_CUSTOM_VIEW arrives.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.AppEdgeAdapter;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * An edge panel with a grid of apps (the app and recent apps edges), styled by the edge's
 * settings. A tap elsewhere closes the edge; "Edit" opens the edge's editor (settingsActivity).
 */
public abstract class AppGridEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {
    public TextView btnEdit;
    public RecyclerView mRecyclerView;
    public RoundConstrainView roundConstrainView;
    public Guideline guildLine;
    /**
     * Null until the first load completes; a subclass's e reads it.
     */
    public ArrayList<o72> apps;
    public EdgeModel edgeModel;
    /**
     * Null until the settings row first arrives; load's callback reads it, so a load must start
     * after a(rj2).
     */
    public rj2 settings;
    public EdgePanelHost actionEvent;
    public Context context;
    public AppEdgeAdapter appAdapter;
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so loads started
     * after the unregister broadcast never deliver.
     */
    public CompositeDisposable disposables;
    public CustomizePreference preferences;
    public DatabaseHelper database;
    public int waitingType;
    public final Class<?> settingsActivity;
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
                    // Disposing ends the settings subscription and any pending load, so no
                    // callback touches the view after the edge is torn down.
                    disposables.dispose();
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(AppGridEdgeView.this.context).unregisterReceiver(receiver);
                        // Nulling the field keeps a second broadcast from unregistering again.
                        receiver = null;
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    };

    public AppGridEdgeView(Context context, Class<?> settingsActivity) {
        super(context);
        this.context = context;
        this.settingsActivity = settingsActivity;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);
        preferences = CustomizePreference.e(this.context);
        // 1 (the default) is the right edge's layout, anything else the left edge's.
        waitingType = preferences.f("WAITING_TYPE", 1);
        // Both layouts must provide btn_edit, recycler_view, rounded_view and guideline, which are
        // looked up right after inflating.
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this, true);
        btnEdit = findViewById(R.id.btn_edit);
        mRecyclerView = findViewById(R.id.recycler_view);
        roundConstrainView = findViewById(R.id.rounded_view);
        guildLine = findViewById(R.id.guideline);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // The whole view takes clicks, so a tap outside the items reaches onClick.
        this.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // The application-wide LocalBroadcastManager keeps a reference to this receiver, and so to
        // this view, until the unregister broadcast removes it.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, intentFilter);
    }

    public void setEdgeViewModel(EdgeModel model) {
        // Edit and a subclass's load both read edgeModel, so it must be set before either runs.
        edgeModel = model;
        // The settings row is stored again on every save of the edge, so this shows the edge anew.
        disposables.add(database.b.u().c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::a));
    }

    /**
     * Styles the panel by the edge's settings.
     */
    public void a(rj2 edgeSettings) {
        settings = edgeSettings;
        roundConstrainView.setBackgroundColor(settings.r);
        // waitingType chooses the rounded side; q gives the corner radius and u the guideline
        // position, 0.5 by default.
        roundConstrainView.roundSide(waitingType, settings.q, guildLine, settings.u);
        btnEdit.setTextColor(settings.o);
    }

    /** Reads the apps off the main thread and shows them in the grid. */
    public void load(Callable<List<o72>> items) {
        disposables.add(Single.fromCallable(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // Copies the list, so the adapter and e share this ArrayList rather than the source
            // list.
            apps = new ArrayList<>(list);
            appAdapter = new AppEdgeAdapter(context, apps, settings, this, null);
            // The layout manager and adapter are rebuilt on every load with settings.s columns, so
            // a change of column count shows on the next load.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, settings.s));
            mRecyclerView.setAdapter(appAdapter);
        }));
    }

    /**
     * Grid edges do nothing for this callback.
     */
    @Override
    public void c(int index) {

    }

    @Override
    public void onClick(View v) {
        // Every click, on Edit or elsewhere, first calls the host's u; only Edit then opens the
        // editor.
        if (actionEvent != null) {
            actionEvent.u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle extras = new Bundle();
            // The model travels as a Serializable extra under EDGE_MODEL, so EdgeModel must stay
            // Serializable.
            extras.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, settingsActivity);
            // context is not necessarily an Activity, and starting an activity from another
            // context without NEW_TASK throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }
}

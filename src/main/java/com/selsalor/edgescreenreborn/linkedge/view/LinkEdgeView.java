/*
 * A ConstraintLayout panel that lists zn2 entries and opens the tapped entry's c string as a URI
 * with ACTION_VIEW. The constructor picks one of two layouts, binds the views and registers a
 * local broadcast receiver. setEdgeViewModel starts a database query on an io thread and hands the
 * result, on the main thread, to LinkEdgeStyleConsumer. A click on the edit button starts
 * LinkSettingsActivity with the EdgeModel as the EDGE_MODEL extra. Clicks and item opens first
 * call actionEvent.u() when a host is set, and an ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast
 * cancels pending work and unregisters the receiver.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.LinkEdgeStyleConsumer;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.LinkEdgeAdapter;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.zn2;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class LinkEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {

    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    /**
     * e() reads this list by position. If it is still null or too short when an item is tapped,
     * the exception is caught and printed there.
     */
    public ArrayList<zn2> links;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    public EdgeModel edgeModel;
    public EdgePanelHost actionEvent;
    public DiskCacheStrategy diskCacheStrategy;
    public Context context;
    public LinkEdgeAdapter linkList;
    public CompositeDisposable disposables;
    public CustomizePreference preferences;
    public DatabaseHelper database;
    /**
     * A value of 1 selects cv_app_edge; any other value selects cv_app_edge_left.
     */
    public int waitingType;
    /**
     * After unregistering, the receiver clears its own field, so the null check below skips a
     * second unregister. Any IllegalArgumentException from disposing or unregistering is
     * swallowed.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        try {
                            // A disposed CompositeDisposable also disposes anything added to it
                            // later, so a setEdgeViewModel call after this broadcast has its query
                            // cancelled at once.
                            LinkEdgeView.this.disposables.dispose();
                            if (LinkEdgeView.this.receiver != null) {
                                LocalBroadcastManager.getInstance(LinkEdgeView.this.context).unregisterReceiver(LinkEdgeView.this.receiver);
                                LinkEdgeView.this.receiver = null;
                            }
                        } catch (IllegalArgumentException e) {
                        }
                    }
                }
            }
        }
    };

    public LinkEdgeView(Context context) {
        super(context);
        // get instance
        this.context = context;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);
        preferences = CustomizePreference.e(this.context);
        waitingType = preferences.f("WAITING_TYPE", 1);
        // Inflation must come before ButterKnife.bind, because the ids bound into btnEdit,
        // mRecyclerView, roundConstrainView and guildLine must already exist under this view.
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this, true);
        ButterKnife.bind(this, this);

        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // The whole panel is also a click target. onClick only calls the host for clicks other
        // than btn_edit.
        this.setOnClickListener(this);

        // register receiver
        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // The receiver is registered through LocalBroadcastManager, so only broadcasts sent
        // through this app's local manager reach it.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void c(int index) {

    }

    /**
     * The host is notified before the intent is built. FLAG_ACTIVITY_NEW_TASK is needed because
     * the constructor's context may not be an Activity. Any failure, such as a bad index, a null
     * list or a null c, is caught and printed, and nothing opens.
     */
    @Override
    public void e(int index) {
        try {
            zn2 link = links.get(index);
            if (actionEvent != null) {
                actionEvent.u();
            }
            Uri webpage = Uri.parse(link.c);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The query is keyed by model.l, and LinkEdgeStyleConsumer receives this view and the model
     * together. The subscription is kept in disposables, so the unregister broadcast cancels it.
     */
    public void setEdgeViewModel(final EdgeModel model) {
        edgeModel = model;
        diskCacheStrategy = DiskCacheStrategy.ALL;
        disposables.add(database.b.u().c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkEdgeStyleConsumer(this, model)));
    }

    @Override
    public void onClick(View v) {
        // The host is notified for every click, before the check for which view was clicked.
        if (actionEvent != null) {
            actionEvent.u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle extras = new Bundle();
            // edgeModel stays null until setEdgeViewModel has run, and a null extra makes
            // LinkFragment show err_when_load_db instead of loading.
            extras.putSerializable("EDGE_MODEL", edgeModel);

            Intent intent = new Intent(context, LinkSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    /**
     * Optional. While it is unset, clicks and item opens still work and only the u() call is
     * skipped.
     */
    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }

}

/*
 * A floating edge panel lists dual-app entries and starts the chosen entry's launcher activities
 * for its user profile. If launching fails, it opens the app settings screen instead. Construction
 * reads the side preference, inflates and binds the views, then registers a local broadcast
 * receiver. After that the host is expected to call setActionEvent and setEdgeViewModel. The
 * receiver, the item click handler and the edit button share the CompositeDisposable, the host
 * listener and the current edge model. Only the unregister broadcast releases the receiver and
 * cancels pending work.
 */
package com.selsalor.edgescreenreborn.dualapp.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.DualAppItem;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.DualAppAdapter;
import com.google.android.gms.dynamic.DualAppListLoader;
import com.google.android.gms.dynamic.DualAppStyleConsumer;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * Edge panel that shows a list of DualAppItem items. It picks a right or left layout from a preference and
 * listens for local broadcasts until it is told to unregister.
 */
public class DualAppEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btn_edit)
    public TextView btnEdit;

    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;

    @BindView(R.id.guideline)
    public Guideline guildLine;

    /**
     * Holds the WAITING_TYPE preference, which defaults to 1. The value 1 selects the cv_app_edge
     * layout and any other value selects cv_app_edge_left.
     */
    public int waitingType;
    public Context context;

    public CustomizePreference prefs;

    public LauncherApps launcherApps;
    public DatabaseHelper database;
    public CompositeDisposable disposables;
    public EdgePanelHost actionListener;
    public EdgeModel edgeModel;

    public DualAppAdapter dualAppAdapter;
    /**
     * Item clicks index into this list by adapter position, so it must be filled before the first
     * click.
     */
    public ArrayList<DualAppItem> dualAppItems;

    public DualAppEdgeView(Context context) {
        super(context);

        this.context = context;
        disposables = new CompositeDisposable();
        // The LauncherApps service is needed because the click handler starts activities under
        // another user profile, which a plain package intent cannot target.
        launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        database = DatabaseHelper.a(context);

        prefs = CustomizePreference.e(context);
        waitingType = prefs.f("WAITING_TYPE", 1);

        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this, true);
        // Binding has to come after the inflate, because the view lookups search the children just
        // added to this view.
        ButterKnife.bind(this, this);

        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // Clicking the panel itself also goes through onClick. The host is notified, and because
        // the id matches no case, nothing else happens.
        setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter();

        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // The receiver is registered for the whole life of the view. It is removed only when the
        // ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast arrives.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(actionReceiver, intentFilter);
    }

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        // Only this action is acted on; the other registered actions reach the
                        // switch and are ignored.
                        case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                            try {
                                // Disposing first cancels the settings query started by
                                // setEdgeViewModel. Under RxJava's rules, a disposed
                                // CompositeDisposable disposes anything added to it later right
                                // away.
                                disposables.dispose();
                                if (actionReceiver != null) {
                                    LocalBroadcastManager.getInstance(DualAppEdgeView.this.context).unregisterReceiver(actionReceiver);
                                    // Clearing the field makes a second unregister broadcast skip
                                    // the unregister call. The catch block covers a receiver that
                                    // was already removed.
                                    actionReceiver = null;
                                }
                            } catch (IllegalArgumentException e) {
                                // receiver was already unregistered
                            }
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void e(int position) {
        // This lookup sits outside the try, so a position beyond the list throws instead of
        // falling back to the settings screen.
        DualAppItem dualApp = dualAppItems.get(position);

        if (actionListener != null) {
            // The host is told before the launch is attempted, whether the launch succeeds or
            // fails.
            actionListener.u();
        }

        try {
            // Launch the app's main activities for its user profile
            if (dualApp.g != null) {
                // getActivityList takes a package name and a user handle, so c and g are passed in
                // that role. Every launcher activity found is then started, so a package with two
                // launcher entries opens both.
                List<LauncherActivityInfo> activities = launcherApps.getActivityList(dualApp.c, dualApp.g);
                for (LauncherActivityInfo activity : activities) {
                    launcherApps.startMainActivity(activity.getComponentName(), dualApp.g, null, null);
                }
            }
        } catch (Exception e) {
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("EDGE_MODEL", edgeModel);

                Intent intent = new Intent(context, AppSettingsActivity.class);
                intent.putExtras(bundle);
                // NEW_TASK is required because this context is not known to be an Activity, and
                // starting an activity from a non-Activity context needs that flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException error) {
                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void c(int position) {

    }

    /**
     * Nothing runs when this is called. DualAppListLoader runs only when the returned Single is
     * subscribed, and it runs again on each subscription.
     */
    public Single<List<DualAppItem>> getDualAppList() {
        return Single.fromCallable(new DualAppListLoader(this));
    }

    /**
     * The model is stored before the query starts, so the click handlers can use it even while the
     * query is still running.
     */
    public void setEdgeViewModel(EdgeModel model) {
        this.edgeModel = model;

        // The subscription is held in disposables so that the unregister broadcast cancels it.
        // model.l is the key passed to the DAO query, and DualAppStyleConsumer receives the result.
        disposables.add(
                database.b.u().c(model.l)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DualAppStyleConsumer(this))
        );
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.u();
        }

        // Only the edit button opens a screen. It passes the same EDGE_MODEL extra that the
        // fallback path in e uses.
        switch (v.getId()) {
            case R.id.btn_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("EDGE_MODEL", edgeModel);

                Intent intent = new Intent(context, DualSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * The listener may be null; every use of it checks for null first.
     */
    public void setActionEvent(EdgePanelHost action) {
        actionListener = action;
    }
}

/*
 * Shows one edge panel of saved shortcuts and launches them. The constructor inflates a right or
 * left layout according to the stored WAITING_TYPE preference, binds its views and registers a
 * local broadcast receiver. setEdgeViewModel then sets the edge and subscribes to its saved
 * shortcuts, and ShortcutStyleConsumer receives the results together with this view. Item taps
 * arrive in e(), which starts the stored launch intent or the app's main activity. The edit button
 * opens a settings screen chosen by the edge's p value. The receiver and `disposables` stay alive
 * until an ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast tears both down.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.vr2;
import com.google.android.gms.dynamic.xr2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.ShortcutStyleConsumer;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.RequestPermissionActivity;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ShortcutEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    /**
     * Host whose u() is called before each launch and each click. Those calls are skipped while it
     * is null, which it stays until setActionEvent runs.
     */
    public EdgePanelHost actionEvent;
    public vr2 shortcutListener;

    public EdgeModel edgeModel;
    public Context context;

    public CompositeDisposable disposables;
    public DatabaseHelper database;
    public ArrayList<xr2> shortcuts;

    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guideline)
    public Guideline guildLine;

    public CustomizePreference preferences;
    /**
     * Read once in the constructor, so a later change to the preference does not re-inflate this
     * view.
     */
    public int waitingType;

    public ShortcutEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);

        preferences = CustomizePreference.e(context);
        waitingType = preferences.f("WAITING_TYPE", 1);
        // With no stored value this is 1, which selects cv_shortcut_edge. Any other value, for
        // example 0 or 2, selects cv_shortcut_edge_left.
        int layout = waitingType == 1 ? R.layout.cv_shortcut_edge : R.layout.cv_shortcut_edge_left;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to `this` makes the inflated views children of this layout, which the bind
        // call below needs to find them by id.
        inflater.inflate(layout, this, true);

        // ButterKnife fills the @BindView fields through ShortcutEdgeView_ViewBinding, with this
        // view as both target and source. It throws if any of the four ids is missing, so both
        // layouts must contain them all.
        ButterKnife.bind(this, this);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // Taps on the panel itself also reach onClick, which calls u() on the host but opens
        // nothing, since only btn_edit has a case.
        setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        vo.s(filter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // Field initializers run before the constructor body, so `receiver` is already set here.
        // Only broadcasts sent through LocalBroadcastManager in this process reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

    }

    /**
     * Launches the shortcut at `position`. A bad index, `shortcuts` still being null or a launch
     * that fails throws inside the try, and the tap shows err_string.
     */
    @Override
    public void e(int position) {
        try {
            xr2 shortcutItem = shortcuts.get(position);
            if (actionEvent != null) {
                actionEvent.u();
            }
            Intent launchIntent = shortcutItem.l;
            // Without a stored intent, the item is opened as the main activity of component (q,
            // r).
            if (launchIntent == null) {
                launchIntent = new Intent("android.intent.action.MAIN");
                launchIntent.setComponent(new ComponentName(shortcutItem.q, shortcutItem.r));
            }
            if (Intent.ACTION_CALL.equals(launchIntent.getAction())) {
                // When rq2.C is false, nothing is dialed: RequestPermissionActivity opens with
                // action INTENT_EXTRA_CALL_PHONE_PERMISSION and the method returns, so the item
                // has to be tapped again afterwards.
                if (!rq2.C(context)) {
                    Intent permissionIntent = new Intent(context, RequestPermissionActivity.class);
                    permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    permissionIntent.setAction("INTENT_EXTRA_CALL_PHONE_PERMISSION");
                    context.startActivity(permissionIntent);
                    return;
                } else {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                // Both launch paths add NEW_TASK and CLEAR_TOP. Android requires NEW_TASK when
                // startActivity is called from a context that is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.err_string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only ACTION_UNREGISTER_ALL_CUSTOM_VIEW has an effect. The other two registered actions reach
     * onReceive and change nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    try {
                        // A disposed CompositeDisposable disposes anything added later, so a
                        // subscription from a later setEdgeViewModel call ends at once.
                        disposables.dispose();
                        if (ShortcutEdgeView.this.receiver != null) {
                            LocalBroadcastManager.getInstance(ShortcutEdgeView.this.context).unregisterReceiver(ShortcutEdgeView.this.receiver);
                            // Clearing the field keeps the same receiver from being unregistered
                            // twice.
                            ShortcutEdgeView.this.receiver = null;
                        }
                    } catch (IllegalArgumentException e) {
                    }
                }
            }
        }
    };

    /**
     * Left empty, so this EdgeItemClickListener callback has no effect on this panel.
     */
    @Override
    public void c(int position) {
    }

    @Override
    public void onClick(View v) {
        if (actionEvent != null) {
            actionEvent.u();
        }
        switch (v.getId()) {
            case R.id.btn_edit: {
                Bundle bundle = new Bundle();
                // The whole EdgeModel travels as a Serializable extra under EDGE_MODEL, the same
                // key ShortcutFragment reads from its arguments.
                bundle.putSerializable("EDGE_MODEL", edgeModel);

                Intent intent;
                // edgeModel is read here, so setEdgeViewModel must have run before the edit button
                // is tapped. Any p value other than SHORTCUT_EDGE_TAB opens
                // WhatsAppSettingsActivity.
                if (edgeModel.p.equals("SHORTCUT_EDGE_TAB")) {
                    intent = new Intent(context, ShortcutSettingsActivity.class);
                } else {
                    intent = new Intent(context, WhatsAppSettingsActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            break;

        }
    }

    /**
     * Subscribes to the saved shortcuts of edge edgeModel.l. Work runs on Schedulers.io(), results arrive on
     * AndroidSchedulers.mainThread() and go to ShortcutStyleConsumer. Each call adds one more subscription to `disposables`; earlier ones
     * stay until the unregister broadcast clears them all.
     */
    public void setEdgeViewModel(EdgeModel edgeViewModel) {
        this.edgeModel = edgeViewModel;
        disposables.add(database.b.u().c(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShortcutStyleConsumer(this, edgeViewModel)));

    }

    public void setActionEvent(EdgePanelHost event) {
        this.actionEvent = event;
    }
}

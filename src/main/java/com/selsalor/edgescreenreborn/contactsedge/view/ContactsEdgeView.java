/*
 * Renders a contacts edge panel from one of two layouts: cv_app_edge when the WAITING_TYPE
 * preference (default 1) is 1, and cv_app_edge_left otherwise. setEdgeViewModel queries the
 * database with the model's l on the io thread and passes the result, with the model, to
 * ContactsEdgeStyleConsumer on the main thread. Item taps arrive in e, which calls the contact's
 * number when CALL_PHONE is granted, and the edit button opens ContactSettingsActivity carrying
 * the model. Rx subscriptions live in disposables, which the ACTION_UNREGISTER_ALL_CUSTOM_VIEW
 * local broadcast disposes along with the receiver itself.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.ContactsEdgeStyleConsumer;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.ContactsEdgeAdapter;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.zb2;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ContactsEdgeView extends ConstraintLayout implements View.OnClickListener, EdgeItemClickListener {


    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    /**
     * Only ACTION_UNREGISTER_ALL_CUSTOM_VIEW is acted on; the rotate and update actions registered
     * in the constructor reach this method and fall through.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    try {
                        // Once disposed, a CompositeDisposable also disposes anything added later,
                        // so a setEdgeViewModel call after this broadcast has its query cancelled
                        // at once.
                        disposables.dispose();
                        if (actionReceiver != null) {
                            LocalBroadcastManager.getInstance(ContactsEdgeView.this.context).unregisterReceiver(actionReceiver);
                            actionReceiver = null;
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        }
    };
    /**
     * When true, e only notifies actionEvent and starts nothing.
     */
    public boolean isEditMode = false;
    public ContactsEdgeAdapter edgeAdapter;
    public Context context;

    public EdgePanelHost actionEvent;
    public EdgeModel edgeModel;
    public DiskCacheStrategy diskCacheStrategy;
    public DatabaseHelper database;
    public CompositeDisposable disposables;
    public int waitingType;
    public CustomizePreference settings;
    public ArrayList<zb2> contactItems;


    public ContactsEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        database = DatabaseHelper.a(context);
        settings = CustomizePreference.e(this.context);
        // Read once here, so changing the preference later does not swap the layout of an existing
        // view.
        waitingType = settings.f("WAITING_TYPE", 1);
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_app_edge : R.layout.cv_app_edge_left, this,
                true);
        ButterKnife.bind(this, this);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // The whole panel is also a click target, so taps outside the edit button still notify
        // actionEvent through onClick without starting anything.
        setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(actionReceiver, intentFilter);
    }


    /**
     * Any exception, such as contactItems still being null or position out of range, makes this
     * method open ContactSettingsActivity instead.
     */
    @Override
    public void e(int position) {
        //Handle click action
        try {
            zb2 item = contactItems.get(position);
            if (actionEvent != null) {
                // actionEvent is notified before acting, whether or not edit mode is on.
                actionEvent.u();
            }
            if (!isEditMode) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // Replacing '#' with its percent-encoding %23 keeps Uri.parse from treating it
                    // as the start of a URI fragment, so a number ending in # keeps that # when
                    // dialed.
                    String uri = "tel:" + item.d.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(uri));
                    // NEW_TASK lets the start succeed even when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    Intent settingsIntent = new Intent(context, ContactSettingsActivity.class);
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(settingsIntent);
                }


            }
        } catch (Exception e) {
            Intent settingsIntent = new Intent(context, ContactSettingsActivity.class);
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(settingsIntent);
        }

    }

    @Override
    public void c(int position) {

    }


    /**
     * diskCacheStrategy is set to ALL on every call, and the subscription joins disposables so the
     * unregister broadcast can cancel it.
     */
    public void setEdgeViewModel(EdgeModel edgeViewModel) {
        this.edgeModel = edgeViewModel;
        diskCacheStrategy = DiskCacheStrategy.ALL;

        disposables.add(database.b.u().c(edgeViewModel.l).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsEdgeStyleConsumer(this, edgeViewModel)));
    }

    public void onClick(View v) {
        if (actionEvent != null) {
            actionEvent.u();
        }
        if (v.getId() == R.id.btn_edit) {
            Bundle bundle = new Bundle();
            // ContactsFragment reads this key back from its arguments; without it that page shows
            // only an error toast.
            bundle.putSerializable("EDGE_MODEL", edgeModel);
            Intent settingsIntent = new Intent(context, ContactSettingsActivity.class);
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.putExtras(bundle);
            context.startActivity(settingsIntent);
        }
    }

    public void setActionEvent(EdgePanelHost event) {
        this.actionEvent = event;
    }
}

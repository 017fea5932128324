/*
 * An edge panel view that hosts app widgets and opens widget settings from its edit button. The
 * constructor picks one of two layouts from the WAITING_TYPE preference, binds views, registers
 * actionReceiver for local broadcasts and creates the widget host. setEdgeViewModel then queries
 * the database for the panel and hands the results to WidgetPanelSettingsConsumer. The host
 * listens only while the view is attached to a window. Clicks on the edit button or elsewhere on
 * the view call u() on the EdgeView set through setActionEvent.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.WidgetPanelSettingsConsumer;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.EdgeWidgetHost;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class WidgetEdgeView extends ConstraintLayout implements View.OnClickListener {
    public Context context;
    public CompositeDisposable disposables;
    public DatabaseHelper database;
    public ArrayList<jz2> widgetInfos;
    public AppWidgetHost widgetHost;
    public AppWidgetManager appWidgetManager;
    public EdgeModel edgeModel;
    public EdgePanelHost actionListener;
    /**
     * A value of 1 selects cv_widget_edge, and any other value selects cv_widget_edge_left. It is
     * read only once, in the constructor.
     */
    public int waitingType;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    /**
     * Of the three registered actions, only ACTION_UNREGISTER_ALL_CUSTOM_VIEW is handled here. The
     * other two are received and ignored.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context context, final Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                            // Drop pending work and stop listening for further broadcasts
                            try {
                                // Because this runs first, a database result still in flight is
                                // never delivered to WidgetPanelSettingsConsumer.
                                disposables.dispose();
                                if (actionReceiver != null) {
                                    LocalBroadcastManager.getInstance(WidgetEdgeView.this.context).unregisterReceiver(actionReceiver);
                                    // Nulling the field makes a repeated broadcast skip the
                                    // unregister. An IllegalArgumentException from unregistering
                                    // is swallowed.
                                    actionReceiver = null;
                                }
                            } catch (IllegalArgumentException ignored) {
                            }
                            break;
                    }
                }
            }
        }
    };

    public WidgetEdgeView(Context context) {
        super(context);
        this.context = context;
        this.disposables = new CompositeDisposable();
        this.database = DatabaseHelper.a(context);
        CustomizePreference preference = CustomizePreference.e(this.context);
        waitingType = preference.f("WAITING_TYPE", 1);
        // With attachToRoot true, the layout's children go directly under this ConstraintLayout,
        // so ButterKnife.bind(this, this) finds them on the view itself.
        LayoutInflater.from(context).inflate(waitingType == 1 ? R.layout.cv_widget_edge : R.layout.cv_widget_edge_left, this, true);
        ButterKnife.bind(this, this);
        btnEdit.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        // The whole view is also a click target, handled by the else branch of onClick.
        this.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // Because LocalBroadcastManager is used, only broadcasts sent through the same local
        // manager reach the receiver.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(actionReceiver, intentFilter);
        appWidgetManager = AppWidgetManager.getInstance(this.context);
        // Same host id, 6868686, as both fragments.
        widgetHost = new EdgeWidgetHost(this.context, 6868686);
        widgetInfos = new ArrayList<>();
    }

    /**
     * edgeModel must be non-null, because edgeModel.l is read at once. Results arrive through WidgetPanelSettingsConsumer.
     */
    public void setEdgeViewModel(EdgeModel edgeModel) {
        this.edgeModel = edgeModel;
        disposables.add(database.b.u().c(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WidgetPanelSettingsConsumer(this, edgeModel)));
    }

    /**
     * Listening starts on attach and stops on detach. Exceptions from either call are ignored, so
     * attaching and detaching never fail because of the host.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            widgetHost.startListening();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // actionListener must be an EdgeView, because the cast throws for any other EdgePanelHost.
        if (v.getId() == R.id.btn_edit) {
            if (actionListener != null) {
                ((EdgeView) actionListener).u();
            }
            // The panel's EdgeModel is passed as a Serializable under EDGE_MODEL, the same key
            // both fragments read from their arguments.
            Bundle args = new Bundle();
            args.putSerializable("EDGE_MODEL", edgeModel);
            Intent intent = new Intent(context, WidgetSettingsActivity.class);
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from a non-Activity context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(args);
            context.startActivity(intent);
        } else {
            if (actionListener != null) {
                ((EdgeView) actionListener).u();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            widgetHost.stopListening();
        } catch (Exception ignored) {
        }
    }


    /**
     * Until this is called, clicks call no u(). The edit button still opens settings, and other
     * clicks do nothing.
     */
    public void setActionEvent(EdgePanelHost actionListener) {
        this.actionListener = actionListener;
    }
}

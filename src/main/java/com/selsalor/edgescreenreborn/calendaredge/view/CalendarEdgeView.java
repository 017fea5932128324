/*
 * Shows a calendar edge panel and routes its taps. The constructor inflates one of two layouts,
 * binds the child views, attaches click handlers and registers a local broadcast receiver.
 * setEdgeViewModel stores the model and runs a query keyed by the model's l field on an io thread.
 * The result is handed on the main thread to a CalendarStyleConsumer built from this view and the
 * model. The edit, add and update buttons open the settings activity, open the system event
 * editor, or rerun that query, and an unregister broadcast later disposes all queries and removes
 * the receiver.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.CalendarEventAdapter;
import com.google.android.gms.dynamic.CalendarEvent;
import com.google.android.gms.dynamic.CalendarStyleConsumer;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles its own clicks: the three buttons, plus taps anywhere else on the panel, which reach the
 * default branch of onClick.
 */
public class CalendarEdgeView extends ConstraintLayout implements View.OnClickListener, CalendarEventAdapter.a {
    /**
     * Used only as DEFAULT_MODE + 1, that is 1, the fallback for WAITING_TYPE, which selects
     * cv_calendar_edge.
     */
    public static final int DEFAULT_MODE = 0;
    @BindView(R.id.permissionView)
    public RequestPermissionView permissionView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.tv_no_event)
    public TextView tvNoEvent;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.btn_event_create)
    public AppCompatImageView btnAdd;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    /**
     * Kept for the broadcast manager and for starting activities from onClick.
     */
    public Context context;
    public ArrayList<CalendarEvent> eventList;
    public DatabaseHelper dataManager;
    /**
     * Collects every query subscription made by setEdgeViewModel; it is disposed once, by the
     * unregister broadcast.
     */
    public CompositeDisposable compositeDisposable;
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public CalendarEventAdapter eventCallback;
    /**
     * Set through setActionEvent; onClick casts it to EdgeView, so any other implementation throws
     * ClassCastException on a tap.
     */
    public EdgePanelHost actionListener;
    /**
     * Null until setEdgeViewModel runs; the update button and the permission broadcast pass it
     * back in, and a null value throws NullPointerException when its l field is read.
     */
    public EdgeModel edgeViewModel;
    
    public int waitingType;
    public CalendarEdgeView(Context context) {
        super(context);
        this.context = context;
        compositeDisposable = new CompositeDisposable();
        dataManager = DatabaseHelper.a(context);
        // The value stored under WAITING_TYPE, with 1 as the fallback argument: 1 inflates
        // cv_calendar_edge and any other number inflates cv_calendar_edge_left.
        waitingType = CustomizePreference.e(this.context).f("WAITING_TYPE", DEFAULT_MODE + 1);
        // The waiting type picks the layout variant for the edge side
        LayoutInflater.from(context).inflate(waitingType==1 ? R.layout.cv_calendar_edge : R.layout.cv_calendar_edge_left, this, true);
        // Binding must follow inflation, since the annotated fields are looked up among the
        // inflated children; if the order were swapped, the setters below would hit null fields.
        ButterKnife.bind(this, this);
        btnEdit.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
        btnEdit.setText(R.string.edit_item);
        tvUpdate.setText(R.string.update);
        tvNoEvent.setText(R.string.no_event);
        setOnClickListener(this);
        IntentFilter filter = new IntentFilter();
        vo.t(filter, "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UPDATE_PERMISSION",
                "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // Registered with LocalBroadcastManager, so only in-process broadcasts sent through it
        // arrive; it stays registered until ACTION_UNREGISTER_ALL_CUSTOM_VIEW.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.updateReceiver, filter);
    }

    /**
     * Not final, because it is set to null once unregistered, and the null check in onReceive
     * relies on that.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        // Drop pending work and stop listening for broadcasts
                        try {
                            // After dispose, RxJava immediately disposes any disposable later
                            // added to this composite, so setEdgeViewModel calls made afterwards
                            // deliver no result.
                            CalendarEdgeView.this.compositeDisposable.dispose();
                            if (CalendarEdgeView.this.updateReceiver != null) {
                                LocalBroadcastManager.getInstance(CalendarEdgeView.this.context).unregisterReceiver(CalendarEdgeView.this.updateReceiver);
                                CalendarEdgeView.this.updateReceiver = null;
                            }
                        } catch (IllegalArgumentException unused) {
                        }
                    } else if (action.equals("ACTION_UPDATE_PERMISSION")) {
                        // Reruns the query with the model last stored in the outer edgeViewModel
                        // field.
                        CalendarEdgeView.this.setEdgeViewModel(edgeViewModel);
                    }
                }
            }
        }
    };

    public void setEdgeViewModel(EdgeModel edgeModel) {
        edgeViewModel = edgeModel;
        // Each call adds a new subscription without removing earlier ones, so repeated updates can
        // leave several queries running at once; the query runs on the io scheduler and observeOn
        // keeps the consumer on the main thread.
        compositeDisposable.add(dataManager.b.u()
                .c(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarStyleConsumer(this, edgeModel)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                // When a host is set, it is told before the settings activity starts.
                if (actionListener != null) {
                    ((EdgeView) actionListener).u();
                }
                Bundle bundle = new Bundle();
                // EdgeModel travels as a Serializable extra; CalendarSettingsActivity passes these
                // extras on as the arguments of both of its pages.
                bundle.putSerializable("EDGE_MODEL", edgeViewModel);
                Intent intent = new Intent(context, CalendarSettingsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            case R.id.btn_event_create:
                if (actionListener != null) {
                    ((EdgeView) actionListener).u();
                }
                try {
                    // Asks any installed calendar app for its event editor; if none handles it,
                    // startActivity throws ActivityNotFoundException, which the catch logs.
                    Intent editIntent = new Intent(Intent.ACTION_EDIT);
                    editIntent.setType("vnd.android.cursor.item/event");
                    // CLEAR_TOP together with SINGLE_TOP reuses an editor already on top of its
                    // task instead of stacking another.
                    editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(editIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.tv_update:
                // Reruns the query with the current model; before any model is set this throws.
                setEdgeViewModel(edgeViewModel);
                return;
            default:
                // Taps on the panel background only notify the host; with no host, nothing
                // happens.
                if (actionListener != null) {
                    ((EdgeView) actionListener).u();
                    return;
                }
                return;
        }
    }

    /**
     * millis must be epoch milliseconds as decimal text, and null or non-numeric input throws
     * NumberFormatException. Output is 24-hour local time, for example 13:05. SimpleDateFormat is
     * not thread-safe, so keep these calls on one thread.
     */
    public final String formatTime(String millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(millis));
        return timeFormat.format(calendar.getTime());
    }

    /**
     * The listener must be an EdgeView, because every use in onClick casts it.
     */
    public void setActionEvent(EdgePanelHost edgeActionListener) {
        this.actionListener = edgeActionListener;
    }


}

/*
 * Shows a folder's apps as a two-column grid in a panel and starts the chosen app when a position
 * arrives through e. The constructor inflates cv_folder_edge, binds the views with ButterKnife,
 * loads the zoom animations, builds a rounded background drawable and registers a local broadcast
 * receiver. The receiver stays registered until an ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast
 * disposes the shared CompositeDisposable and unregisters it. e reads appInfos, and it also reads
 * actionEvent when setActionEvent has supplied one.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.FolderPopupCallback;
import com.google.android.gms.dynamic.EdgeItemClickListener;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.FolderAppItem;
import com.google.android.gms.dynamic.FolderOpenAnimListener;
import com.google.android.gms.dynamic.FolderCloseAnimListener;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;

import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;

public class FolderEdgeView extends ConstraintLayout implements EdgeItemClickListener {

    public Context context;
    public GradientDrawable background;
    public EdgePanelHost actionEvent;
    public ArrayList<FolderAppItem> appInfos;
    public Animation zoomIn, zoomOut;
    public FolderPopupCallback callback;
    public CompositeDisposable disposables;
    public DatabaseHelper dataManager;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.tvFolderName) public TextView tvFolderName;
    /**
     * Acts only on ACTION_UNREGISTER_ALL_CUSTOM_VIEW; any other registered action reaches
     * onReceive and changes nothing.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    try {
                        disposables.dispose();
                        // The null check and reset make the cleanup run at most once. An
                        // IllegalArgumentException from unregistering a receiver that is no longer
                        // registered is swallowed.
                        if (receiver != null) {
                            LocalBroadcastManager.getInstance(FolderEdgeView.this.context).unregisterReceiver(receiver);
                            receiver = null;
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        }
    };

    /**
     * The order of steps matters: inflate must come before ButterKnife.bind, and bind must come
     * before setLayoutManager, because mRecyclerView is only assigned by binding.
     */
    public FolderEdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        try {
            removeAllViews();
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } catch (Throwable ignored) {
        }
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        disposables = new CompositeDisposable();
        dataManager = DatabaseHelper.a(this.context);
        // Passing this with true attaches the inflated views as children of this view, which is
        // where ButterKnife then finds recycler_view and tvFolderName.
        LayoutInflater.from(context).inflate(R.layout.cv_folder_edge, this, true);
        // ButterKnife.bind builds FolderEdgeView_ViewBinding, which fills the @BindView fields
        // from this view's children.
        ButterKnife.bind(this, this);

        // register for local broadcast actions
        IntentFilter intentFilter = new IntentFilter();
        vo.s(intentFilter,
                "ACTION_ROTATE_SCREEN", "ACTION_UPDATE_IF_NEEDED", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // Uses the same LocalBroadcastManager instance that onReceive later unregisters from, so
        // registration and removal pair up.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, intentFilter);

        zoomIn = AnimationUtils.loadAnimation(this.context, R.anim.zoom_in);
        zoomOut = AnimationUtils.loadAnimation(this.context, R.anim.zoom_out);
        zoomIn.setAnimationListener(new FolderOpenAnimListener(this));
        zoomOut.setAnimationListener(new FolderCloseAnimListener(this));
        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes the radius in pixels, so 40 is not scaled for screen density.
        background.setCornerRadius(40);

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void e(int position) {
        // position indexes appInfos, so appInfos must already be set and hold it.
        FolderAppItem appInfo = appInfos.get(position);
        // The folder hides itself before launching, and actionEvent.u() runs only when a host was
        // set.
        setVisibility(GONE);
        if (actionEvent != null) {
            actionEvent.u();
        }
        Intent launchIntent;
        // A non-empty q names an explicit activity inside package p. Otherwise the package
        // manager's default launch activity for p is used, which is null when p has none or is not
        // installed.
        if (!TextUtils.isEmpty(appInfo.q)) {
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setComponent(new ComponentName(appInfo.p, appInfo.q));
        } else {
            launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(appInfo.p);
        }

        // A null intent shows the save_err toast and starts nothing, and the view stays hidden.
        if (launchIntent == null) {
            Toast.makeText(this.context, R.string.save_err, Toast.LENGTH_SHORT).show();
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not an Activity. CLEAR_TOP finishes any activities above an existing instance of the
        // target in its task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);
    }

    /**
     * Left empty, so any position passed to c is ignored by this view.
     */
    @Override
    public void c(int position) {

    }

    public void setActionEvent(EdgePanelHost actionEvent) {
        this.actionEvent = actionEvent;
    }


    /**
     * Forwards unchanged to ConstraintLayout; e uses it to hide the folder with GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}

/*
 * Runs the screen where edges are listed, added, reset and saved. onCreate binds the views, starts
 * a background Room query whose mapped results reach LoadedEdgesConsumer on the main thread, and
 * builds two dialogs: an add picker opened by the floating button and a blocking spinner shown
 * while saving. The bottom navigation sends reset to a confirm dialog and save to a background
 * EdgeManagerSaveTask. The load and the save subscription go into one CompositeDisposable, which
 * onDestroy disposes before it clears the view and adapter references.
 */
package com.selsalor.edgescreenreborn.edgemanager.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;
import com.google.android.gms.dynamic.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgeDao;
import com.google.android.gms.dynamic.EdgeManagerSaveTask;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.EdgeManagerResetListener;
import com.google.android.gms.dynamic.EdgeListQueryTask;
import com.google.android.gms.dynamic.EdgeAddPickerListener;
import com.google.android.gms.dynamic.EdgeManagerBackClickListener;
import com.google.android.gms.dynamic.EdgeManagerPresenter;
import com.google.android.gms.dynamic.EdgeManagerView;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.ShowAddPickerRunnable;
import com.google.android.gms.dynamic.DismissDialogListener;
import com.google.android.gms.dynamic.LoadedEdgesConsumer;
import com.google.android.gms.dynamic.EdgeListMapper;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.EdgeLoadErrorHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EdgeManagerActivity extends AppCompatActivity implements View.OnClickListener, EdgeManagerView,
        BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The bound fields below are filled during ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerViewEdges;
    @BindView(R.id.floatingActionButton)
    public FloatingActionButton btnAddNewEdge;
    @BindView(R.id.tv_suggest)
    public TextView tvSuggest;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    //Adapter
    public RecyclerView.Adapter itemAdapter;
    public LinearLayoutManager layoutManager;
    public DatabaseHelper database;
    public List<EdgeModel> edgeList;
    public DraggableItemAnimator itemAnimator;
    public ProgressDialog progressDialog;
    public p0.a dialogBuilder;
    public n42 edgeAnimator;
    public final HashMap<String, Integer> tabIndices = new HashMap<String, Integer>();
    public List<EdgeModel> edgeItems;
    public CustomizePreference edgeConfig;
    public Context context;
    public EdgeManagerPresenter presenter;
    /**
     * Set from the MANAGER_ACTION intent extra. When true, the add picker opens on its own shortly
     * after creation.
     */
    public boolean managerAction = false;
    public static final int DEFAULT_ACTION;
    public final String[] tabNames = {
            "APP_EDGE_TAB",
            "SHORTCUT_EDGE_TAB",
            "SAMPLEDEV_MUSIC_EDGE",
            "TOOL_EDGE_TAB",
            "PEOPLE_EDGE_TAB"
    };
    /**
     * Dispose on activity destroy
     */
    public CompositeDisposable disposables;

    static {
        DEFAULT_ACTION = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_manager);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // With no extras bundle, managerAction keeps its default of false.
        if (b != null) {
            managerAction = b.getBoolean("MANAGER_ACTION", false);
        }
        // This must run before any bound field is used below. The views are looked up from the
        // decor view, which holds the layout once setContentView has run.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Any failure while setting up the toolbar, such as a missing title view, is only logged,
        // and creation goes on without the custom bar.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            TextView btnBack = (TextView) toolbar.findViewById(R.id.toolbar_btn_back);
            title.setText(getResources().getString(R.string.edge_manager));
            btnBack.setText(getResources().getString(R.string.settings));
            btnBack.setOnClickListener(new EdgeManagerBackClickListener(this));
            setSupportActionBar(toolbar);
            // Hides the default title so only the toolbar_title text shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        context = this;
        disposables = new CompositeDisposable();
        edgeItems = new ArrayList<>();
        database = DatabaseHelper.a(context);
        edgeConfig = CustomizePreference.e(context);
        itemAnimator = new DraggableItemAnimator();
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Horizontal and not reversed, so edges scroll side by side starting from the first one.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        edgeAnimator = new n42();
        edgeAnimator.o = true;
        edgeAnimator.r = 300;
        edgeAnimator.p = false;
        edgeAnimator.q = false;
        edgeAnimator.z = 1;
        edgeAnimator.s = true;
        mRecyclerViewEdges.setLayoutManager(layoutManager);
        mRecyclerViewEdges.setItemAnimator(itemAnimator);
        mRecyclerViewEdges.setHasFixedSize(true);
        edgeList = new ArrayList<>();
        // Load all edges ordered by sortOrder in the background
        EdgeDao edgeDao = (EdgeDao) database.b.p();
        // The query takes no bind arguments, which is why the count is 0. Rows come back in
        // ascending sortOrder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EdgeModel ORDER BY sortOrder ASC", 0);
        // The query and EdgeListMapper run on the io scheduler. LoadedEdgesConsumer then receives
        // the mapped list on the main thread, or EdgeLoadErrorHandler receives the failure. The
        // subscription is kept in disposables so onDestroy can cancel it.
        disposables.add(Observable.fromCallable(new EdgeListQueryTask(edgeDao, query)).map(new EdgeListMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new LoadedEdgesConsumer(this))
                .doOnError(new EdgeLoadErrorHandler(this))
                .subscribe()
        );
        btnAddNewEdge.setOnClickListener(this);
        //init Dialog
        final ArrayAdapter adapter = new ArrayAdapter(context,
                android.R.layout.simple_list_item_1);

        // Sixteen labels, whose array order sets the order of the picker's rows.
        String[] typesEdge = new String[]{getString(R.string.app_edge), getString(R.string.shortcut_edge),
                getString(R.string.contact_edge), getString(R.string.whats_app_edge),
                getString(R.string.music_edge), getString(R.string.calculator_edge),
                getString(R.string.quick_tool_edge), getString(R.string.recent_edge),
                getString(R.string.tools_edge), getString(R.string.record_panel), getString(R.string.link_panel),
                getString(R.string.weather_edge), getString(R.string.calendar_edge), getString(R.string.widget_edge),
                getString(R.string.file_edge), getString(R.string.dual_app_edge)};
        for (int i = 0; i < typesEdge.length; i++) {
            // Numbering starts at 1, so index 0 shows as "1. " followed by the app edge label.
            adapter.add((i + 1) + ". " + typesEdge[i]);
        }
        dialogBuilder = new p0.a(context);
        dialogBuilder.d(android.R.string.cancel, DismissDialogListener.l);
        AlertController.b params = dialogBuilder.a;
        // The numbered adapter and EdgeAddPickerListener are handed to the picker builder here.
        // The builder is reused every time the floating button is tapped.
        params.q = adapter;
        params.r = new EdgeAddPickerListener(this);
        String message = context.getString(R.string.please_wait);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        // The spinner is not cancelable, so the user can't dismiss it while a save is running.
        // Only the save callbacks dismiss it.
        progressDialog.setCancelable(false);
        if (managerAction) {
            // Handler() binds to the main looper here, so the picker opens 600 ms later, after
            // onCreate has returned.
            new Handler().postDelayed(new ShowAddPickerRunnable(this), 600);
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edge_reset:
                String title = getString(R.string.reset_default);
                String message = getString(R.string.confirm_action);
                try {
                    final p0.a dialog = new p0.a(this);
                    AlertController.b params = dialog.a;
                    params.d = title;
                    params.f = message;
                    // The OK button hands control to EdgeManagerResetListener.
                    dialog.g(getString(android.R.string.ok), new EdgeManagerResetListener(this));
                    DialogInterface.OnDismissListener dismissListener = DialogInterface::dismiss;
                    dialog.a.n = dismissListener;
                    dialog.j();

                } catch (Exception e) {
                    e.printStackTrace();
                    // If building or showing the confirm dialog throws, the activity closes.
                    finish();
                }
                break;
            case R.id.action_edge_save:
                // The spinner is shown before the task starts and is dismissed in both outcomes
                // below.
                progressDialog.show();
                // The save runs on the io scheduler, and its outcome is handled on the main
                // thread, where the toasts and view changes are made.
                Completable.fromCallable(new EdgeManagerSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the disposable here lets onDestroy cancel a save
                                // that is still running.
                                disposables.add(d);
                            }

                            @Override
                            public void onComplete() {
                                progressDialog.dismiss();
                                // If the list is empty after a save, the suggestion text is shown.
                                if (edgeList.size() == 0) {
                                    tvSuggest.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
        // Returning false leaves the tapped item unselected, so reset and save act as one-shot
        // actions rather than tabs.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing comes first so that no pending load or save result is delivered to the views
        // cleared below.
        disposables.dispose();
        if (edgeAnimator != null) {
            edgeAnimator.p();
            edgeAnimator = null;
        }
        if (mRecyclerViewEdges != null) {
            mRecyclerViewEdges.setItemAnimator(null);
            mRecyclerViewEdges.setAdapter(null);
            mRecyclerViewEdges = null;
        }
        if (itemAdapter != null) {
            b20.G0(itemAdapter);
            itemAdapter = null;
        }
        presenter = null;
        layoutManager = null;
    }

    @Override
    public void onClick(View v) {
        // Only the floating add button leads here. It shows the picker built once in onCreate.
        if (v.getId() == R.id.floatingActionButton) {
            dialogBuilder.j();
        }
    }
}

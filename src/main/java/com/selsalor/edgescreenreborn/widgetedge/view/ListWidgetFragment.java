/*
 * Lets the user add app widgets to one edge panel and shows them stacked in a vertical layout.
 * onCreateView sets up the widget host and subscribes ListWidgetsConsumer to a database query
 * keyed by edgeModel.l. onClick allocates a widget id and starts the system picker.
 * onActivityResult either opens the widget's configure screen or goes straight to
 * addWidgetToLayout, which builds the host view, appends a jz2 entry and saves through
 * AddedWidgetsSaveTask on an io thread. onStart and onStop start and stop host listening, and
 * onDestroyView disposes every subscription kept in disposables.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.AddedWidgetsSaveTask;
import com.google.android.gms.dynamic.ListWidgetsConsumer;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.EdgeWidgetHost;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.EdgeWidgetHostView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ListWidgetFragment extends Fragment implements View.OnClickListener {

    /**
     * The two request codes tell results apart in onActivityResult: the picker returns with 4567,
     * and a widget's own configure screen returns with 4568.
     */
    private static final int REQUEST_PICK_APPWIDGET = 4567;
    private static final int REQUEST_CREATE_APPWIDGET = 4568;
    public String logTag = "WidgetActivityBM";
    public EdgeWidgetHost widgetHost;
    public AppWidgetManager appWidgetManager;
    /**
     * addWidgetToLayout appends entries here, then passes the whole fragment to
     * AddedWidgetsSaveTask.
     */
    public ArrayList<jz2> addedWidgets;
    /**
     * Created in onCreateView and disposed in onDestroyView. It holds the load subscription and
     * each save subscription.
     */
    public CompositeDisposable disposables;
    public Context context;
    public EdgeModel edgeModel;
    public DatabaseHelper database;
    /**
     * Counts saves that completed in this fragment instance. onClick compares it with 2: after
     * three successful saves, the fourth press is blocked unless rq2.G allows it.
     */
    public int widgetCount = 0;
    @BindView(com.tools.reborn.edgescreen.R.id.process_bar)
    public ProgressBar progressLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_loading)
    public TextView tvLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.main_layout)
    public LinearLayout mainlayout;
    @BindView(com.tools.reborn.edgescreen.R.id.floatingActionButton)
    public FloatingActionButton btnAddWidget;

    /**
     * A picked widget whose provider declares a configure activity is sent there first with the
     * same id, and only that screen's result (4568) reaches addWidgetToLayout. Otherwise the
     * picker's own result data is used directly. On cancel, the id carried back is deleted from
     * the host, which releases the id allocated in onClick. A cancel with null data or id -1
     * deletes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_APPWIDGET) {
                if (data != null) {
                    try {
                        // Result data without extras, or an id with no provider info, throws
                        // inside the try and is only printed.
                        int appWidgetId = data.getExtras().getInt(
                                AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        Log.d(logTag, "" + appWidgetId);
                        AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(appWidgetId);
                        if (appWidget.configure != null) {
                            Intent intent = new Intent(
                                    AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                            intent.setComponent(appWidget.configure);
                            intent.putExtra(
                                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                            startActivityForResult(intent,
                                    REQUEST_CREATE_APPWIDGET, null);
                        } else {
                            addWidgetToLayout(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CREATE_APPWIDGET) {
                addWidgetToLayout(data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
            int appWidgetId = data.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                widgetHost.deleteAppWidgetId(appWidgetId);
            }
        }
    }

    /**
     * Turns a picker or configure result into a visible row and a saved entry. Null data is
     * ignored. Any exception along the way is printed, and the method returns without saving.
     */
    public final void addWidgetToLayout(Intent data) {
        if (data == null)
            return;
        try {
            int appWidgetId = data.getExtras().getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(appWidgetId);
            // The cast needs widgetHost to return EdgeWidgetHostView views. Any other type throws
            // ClassCastException, which the catch below absorbs.
            EdgeWidgetHostView hostView = (EdgeWidgetHostView) widgetHost.createView(context.getApplicationContext(), appWidgetId, appWidget);
            hostView.setAppWidget(appWidgetId, appWidget);
            hostView.setTag(appWidget.provider.getPackageName());
            Log.d("TEST_CREATE_WIDGET", appWidget.minHeight + "");
            // The row is at least 500 pixels tall. A provider minHeight of 180 gives a 500 row,
            // and 640 keeps 640.
            int minHeight = appWidget.minHeight > 500 ? appWidget.minHeight
                    : 500;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, minHeight);
            hostView.setLayoutParams(params);
            mainlayout.addView(hostView);
            if (appWidgetId != -1) {
                // The row height chosen above is stored in f, separately from the provider's own
                // min height in d and min width in c.
                jz2 addedWidget = new jz2();
                addedWidget.g = appWidget.loadLabel(context.getPackageManager());
                addedWidget.j = edgeModel.l;
                addedWidget.b = appWidgetId;
                addedWidget.a = System.currentTimeMillis();
                addedWidget.d = appWidget.minHeight;
                addedWidget.c = appWidget.minWidth;
                addedWidget.f = minHeight;
                addedWidget.e = -1;
                addedWidgets.add(addedWidget);

                // The save runs on an io thread and reports back on the main thread, where
                // widgetCount and the Toast are touched.
                AddedWidgetsSaveTask saveAddedWidgetsCallable = new AddedWidgetsSaveTask(this);
                Completable.fromCallable(saveAddedWidgetsCallable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is tracked so that onDestroyView can cancel an
                                // unfinished save.
                                disposables.add(d);
                            }

                            @Override
                            public void onComplete() {
                                // Only a successful save counts toward the limit checked in
                                // onClick. A failed save leaves the count unchanged.
                                widgetCount++;
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
                            }
                        });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. Binding must come before btnAddWidget is used. edgeModel must come from
     * the arguments before the query, because edgeModel.l is read directly, and without an
     * EDGE_MODEL argument that read throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_add_widget, container, false);
        ButterKnife.bind(this, view);
        // context is read again further down; both reads come from getContext().
        this.context = getContext();
        if (getArguments() != null)
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        disposables = new CompositeDisposable();
        appWidgetManager = AppWidgetManager.getInstance(context);
        // Uses the same host id, 6868686, as ResizeWidgetFragment and WidgetEdgeView.
        widgetHost = new EdgeWidgetHost(context, 6868686);
        context = getContext();
        addedWidgets = new ArrayList<>();
        database = DatabaseHelper.a(context);
        // ListWidgetsConsumer receives the fragment itself and gets the query result on the main
        // thread.
        disposables.add(database.b.x().a(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListWidgetsConsumer(this)));
        btnAddWidget.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This ends the query and any save still running. A disposed CompositeDisposable also
        // disposes anything added to it later.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hosted widgets get updates only between onStart and onStop.
        if (widgetHost != null) {
            widgetHost.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A failure in stopListening is printed and ignored, so onStop still completes.
        try {
            if (widgetHost != null) {
                widgetHost.stopListening();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.tools.reborn.edgescreen.R.id.floatingActionButton) {
            // The trial_support message is passed to rq2.X together with mainlayout, and no id is
            // allocated.
            if (widgetCount > 2 && !rq2.G(CustomizePreference.e(context))) {
                rq2.X(context.getString(com.tools.reborn.edgescreen.R.string.trial_support), mainlayout);
                return;
            }
            // A fresh id is allocated on each press and travels through the picker in
            // EXTRA_APPWIDGET_ID. A cancel brings it back so it can be deleted.
            int appWidgetId = widgetHost.allocateAppWidgetId();
            Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
            pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The custom info and custom extras lists are attached empty, so the picker adds no
            // custom entries of its own.
            ArrayList<AppWidgetProviderInfo> customInfo = new ArrayList<>();
            pickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, customInfo);
            ArrayList<Bundle> customExtras = new ArrayList<>();
            pickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, customExtras);
            startActivityForResult(pickIntent, REQUEST_PICK_APPWIDGET, null);
        }
    }

}

/*
 * Lists an edge panel's widgets in a vertical RecyclerView and saves them on request. onCreateView
 * binds the views, reads the EdgeModel argument and fills an n42 options object. It then
 * subscribes ResizeWidgetsConsumer, which is given the fragment itself, to a database query keyed
 * by edgeModel.l. Pressing the floating button runs ResizeWidgetsSaveTask on an io thread and
 * shows a success or error toast on the main thread. Every subscription goes into disposables,
 * which onDestroyView disposes.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.WidgetResizeAdapter;
import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.ResizeWidgetsConsumer;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.ResizeWidgetsSaveTask;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.EdgeWidgetHost;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class ResizeWidgetFragment extends Fragment implements WidgetResizeAdapter.b, View.OnClickListener {

    @BindView(com.tools.reborn.edgescreen.R.id.process_bar)
    public ProgressBar progressLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_loading)
    public TextView tvLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.rv_choose_app)
    public RecyclerView mRecyclerViewSellectedApp;
    @BindView(com.tools.reborn.edgescreen.R.id.textView)
    public TextView textView;
    @BindView(com.tools.reborn.edgescreen.R.id.floatingActionButton)
    public FloatingActionButton floatingActionButton;
    public EdgeWidgetHost widgetHost;
    public ArrayList<jz2> selectedWidgets;
    public WidgetResizeAdapter selectedAppAdapter;
    public CompositeDisposable disposables;
    public Context context;
    public EdgeModel edgeModel;
    public DatabaseHelper database;
    public RecyclerView.Adapter adapter;
    public n42 resizeOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_widget_resize, container, false);
        ButterKnife.bind(this, view);
        // context is read again further down; both reads come from getContext().
        this.context = getContext();
        // Without an EDGE_MODEL argument, edgeModel stays null and the query below throws on
        // edgeModel.l.
        if (getArguments() != null)
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        disposables = new CompositeDisposable();
        // Uses the same host id, 6868686, as ListWidgetFragment and WidgetEdgeView.
        widgetHost = new EdgeWidgetHost(context, 6868686);
        context = getContext();
        selectedWidgets = new ArrayList<>();
        database = DatabaseHelper.a(context);
        // Each onCreateView builds a new n42 with the same fixed values.
        this.resizeOptions = new n42();
        resizeOptions.o = true;
        resizeOptions.p = false;
        resizeOptions.q = false;
        resizeOptions.z = 1;
        resizeOptions.s = true;
        resizeOptions.A.a = 0.98f;


        // Items are laid out top to bottom, not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerViewSellectedApp.setLayoutManager(layoutManager);

        // The consumer runs on the main thread. The subscription is kept in disposables so
        // onDestroyView can end it.
        disposables.add(database.b.x().a(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResizeWidgetsConsumer(this)));
        floatingActionButton.setOnClickListener(this);

        // The guide text reads "+ " and add_app_guide, then a newline, then "+ " and widget_guild.
        textView.setText((vo
                .p("+ ").append(getString(com.tools.reborn.edgescreen.R.string.add_app_guide)).append("\n"))
                .append("+ ").append(getString(com.tools.reborn.edgescreen.R.string.widget_guild))
                .toString());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing also keeps a save that is still running from reaching its toast.
        disposables.dispose();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.tools.reborn.edgescreen.R.id.floatingActionButton) {
            // Nothing blocks a second press while a save runs, so each press starts its own save
            // and shows its own toast.
            Completable.fromCallable(new ResizeWidgetsSaveTask(this)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onComplete() {
                            Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }
}

/*
 * Shows a vertical list page that loads its data off the main thread once its view is created.
 * onCreateView binds the views, reads an EdgeModel from the arguments, makes a fresh
 * CompositeDisposable and prepares the RecyclerView. It then starts a Single that runs
 * MediaButtonAppsLoader on the io scheduler and hands the result to MediaButtonAppsConsumer on the
 * main thread. The disposable lasts only as long as the view: onDestroyView disposes it, so a
 * result that arrives after the view is gone is not delivered.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.MusicDefaultAdapter;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.MediaButtonAppsLoader;
import com.google.android.gms.dynamic.MediaButtonAppsConsumer;
import com.google.android.gms.dynamic.EdgeModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class MusicDefaultFragment extends Fragment {
    public Context context;
    public MusicDefaultAdapter adapter;
    public ArrayList<o72> audioList;
    public EdgeModel edgeModel;
    public CompositeDisposable compositeDisposable;

    // the inherited field R hides the resource class, so it is written out in full
    @BindView(com.tools.reborn.edgescreen.R.id.rv_choose_app)
    public RecyclerView recyclerView;
    @BindView(com.tools.reborn.edgescreen.R.id.process_bar)
    public ProgressBar progressLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_loading)
    public TextView tvLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_choose_audio_app, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        if (getArguments() != null) {
            // Left null when the fragment has no arguments; a value under EDGE_MODEL that is not
            // an EdgeModel makes the cast throw.
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }

        // A new container is made on each onCreateView because a disposed CompositeDisposable
        // disposes anything added to it later at once.
        compositeDisposable = new CompositeDisposable();
        // initRecyclerView runs before initData, so the layout manager and the empty list exist
        // before any result arrives.
        initRecyclerView();
        initData();

        return view;
    }

    private void initData() {
        compositeDisposable.add(Single.fromCallable(new MediaButtonAppsLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MediaButtonAppsConsumer(this)));
    }

    private void initRecyclerView() {
        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        audioList = new ArrayList<>();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.dispose();
    }

}

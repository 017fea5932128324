/*
 * Edits the zn2 entries of one edge. The EdgeModel in the EDGE_MODEL argument keys a
 * stored-settings load and a suggestions load; both run on io threads and deliver to consumers on
 * the main thread. Suggestions fill a two-column grid backed by allLinks, and tapping one appends
 * a copy to selectedLinks, the list behind the second RecyclerView. Adapter callbacks remove, edit
 * and re-icon selected rows; an icon pick returns through onActivityResult, with pendingIndex
 * naming the row. selectedLinks, selectedAdapter, linkAdapter and edgeStyle are never assigned in
 * this class, so the consumers given this fragment must set them before the callbacks that use
 * them run.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.LinkSettingsDefaultsFallback;
import com.google.android.gms.dynamic.LinkEditConfirmListener;
import com.google.android.gms.dynamic.LinkSuggestionsLoader;
import com.google.android.gms.dynamic.LinkSuggestionsConsumer;
import com.google.android.gms.dynamic.LinkAddConfirmListener;
import com.google.android.gms.dynamic.LinkSettingsLoadedConsumer;
import com.google.android.gms.dynamic.mo2;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.PreviewItemActionListener;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.LinkIconMenuListener;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.LinkSuggestionsMapper;
import com.google.android.gms.dynamic.LinksSaveTask;
import com.google.android.gms.dynamic.SuggestedLinksAdapter;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.LinkPreviewAdapter;
import com.google.android.gms.dynamic.zn2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class LinkFragment extends Fragment implements SuggestedLinksAdapter.a, PreviewItemActionListener, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    // view
    @BindView(com.tools.reborn.edgescreen.R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(com.tools.reborn.edgescreen.R.id.rv_all_app)
    public RecyclerView rvAllApp;
    @BindView(com.tools.reborn.edgescreen.R.id.rv_select_app)
    public RecyclerView rvSelectedApp;
    @BindView(com.tools.reborn.edgescreen.R.id.btn_save)
    public TextView btnSave;
    @BindView(com.tools.reborn.edgescreen.R.id.tv_add_link)
    public TextView btnAddLink;
    @BindView(com.tools.reborn.edgescreen.R.id.edge_bg)
    public RoundConstrainView edgeView;
    // adapter
    public SuggestedLinksAdapter allAppAdapter;
    /**
     * It is notified right after each in-place change to selectedLinks, so its rows stay in step
     * with the list. onDestroyView clears it.
     */
    public RecyclerView.Adapter selectedAdapter;
    // database
    public DatabaseHelper database;
    /**
     * It is created in onCreateView and handed to allAppAdapter itself, so filling it in place is
     * what the grid shows, and i() reads suggestions from it by position.
     */
    public ArrayList<zn2> allLinks;
    /**
     * The index given to l, c, i and p points into this list.
     */
    public ArrayList<zn2> selectedLinks;
    public DiskCacheStrategy diskCacheStrategy;
    public EdgeModel edgeModel;
    public CompositeDisposable disposables;
    // dialog
    public n42 progressDialog;
    public Context context;
    public LinkPreviewAdapter linkAdapter;
    /**
     * -1 means no icon pick is pending. p() sets it, and it returns to -1 only after a non-empty
     * icon path has been stored.
     */
    public int pendingIndex = -1;
    public rj2 edgeStyle;
    public boolean dataLoaded;

    /**
     * Only request code 1248 with RESULT_OK, non-null data and a pending row is handled. b20.f0 is
     * tried first on the returned URI, and b20.e0 only if f0 throws. If both throw, or the result
     * is null or empty, the row and pendingIndex stay as they were. Example: with pendingIndex 2
     * and a non-empty result, selectedLinks.get(2).d takes the string, row 2 is redrawn and
     * pendingIndex goes back to -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1248) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (pendingIndex == -1) {
                        return;
                    }

                    String iconPath = "";
                    try {
                        iconPath = b20.f0(context, data.getData());
                    } catch (Exception e) {
                        try {
                            iconPath = b20.e0(context, data.getData());
                        } catch (Exception e1) {
                            try {
                                e1.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    if (iconPath != null) {
                        if (!iconPath.equals("")) {
                            selectedLinks.get(pendingIndex).d = iconPath;
                            selectedAdapter.notifyItemChanged(pendingIndex);
                            pendingIndex = -1;
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_select_link, container, false);
        ButterKnife.bind(this, root);
        context = getContext();
        // get data
        if (getArguments() != null) {
            // The arguments are the activity's intent extras, passed by TabAdapter, so EDGE_MODEL
            // is the one put there by LinkEdgeView.
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // Both loads below are added to disposables so onDestroyView() cancels them when the view goes away;
        // it is created first, so onDestroyView() also finds it when no load starts.
        disposables = new CompositeDisposable();
        // Without a model only the toast is shown. Neither load starts, and allLinks and the grid
        // adapter are never set up.
        if (edgeModel == null) {
            Toast.makeText(context, getString(com.tools.reborn.edgescreen.R.string.err_when_load_db), Toast.LENGTH_LONG).show();
            return root;
        }

        // The stored settings for edgeModel.l are loaded. If the query fails, onErrorResumeNext
        // switches to the source supplied by LinkSettingsDefaultsFallback, so
        // LinkSettingsLoadedConsumer still receives a value.
        disposables.add(DatabaseHelper.a(context).b.u().b(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new LinkSettingsDefaultsFallback(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkSettingsLoadedConsumer(this)));

        // allLinks must exist before the adapter is built, because the adapter is given this same
        // list.
        allLinks = new ArrayList<>();

        diskCacheStrategy = DiskCacheStrategy.ALL;
        allAppAdapter = new SuggestedLinksAdapter(context, allLinks, this);
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        rvAllApp.setLayoutManager(manager);
        rvAllApp.setAdapter(allAppAdapter);
        // Setting a fixed size tells the RecyclerView that changes to its items do not change its
        // own size, so it skips a relayout when they change.
        rvAllApp.setHasFixedSize(true);

        // LinkSuggestionsLoader runs on an io thread. Its result goes through
        // LinkSuggestionsMapper and then to LinkSuggestionsConsumer on the main thread.
        disposables.add(Single.fromCallable(new LinkSuggestionsLoader(this)).map(new LinkSuggestionsMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkSuggestionsConsumer(this)));

        return root;
    }


    /**
     * The removal is announced first, then the rows from index onward are rebound so their
     * positions match the list. Example: removing index 1 of 5 rows shifts old rows 2 to 4 down to
     * 1 to 3.
     */
    @Override
    public void l(int index) {
        selectedLinks.remove(index);
        selectedAdapter.notifyItemRangeRemoved(index, 1);
        selectedAdapter.notifyItemRangeChanged(index, selectedLinks.size());
    }

    /**
     * Opens an edit dialog prefilled with the row's current values, and empty values leave a field
     * blank. nameInput is the edt_input_link_name field showing link.b. urlInput is the
     * edt_input_link_contain field showing link.c; it goes to LinkEditConfirmListener, which finds nameInput beside
     * it, so OK saves both. A null b or c throws inside the try, so no dialog appears.
     */
    @Override
    public void c(int index) {
        zn2 link = selectedLinks.get(index);
        try {
            p0.a builder = new p0.a(context);
            View view = LayoutInflater.from(context).inflate(com.tools.reborn.edgescreen.R.layout.include_link_view, null);
            AppCompatEditText nameInput = view.findViewById(com.tools.reborn.edgescreen.R.id.edt_input_link_name);
            AppCompatEditText urlInput = view.findViewById(com.tools.reborn.edgescreen.R.id.edt_input_link_contain);
            if (!link.b.equals("")) {
                nameInput.setText(link.b);
            }
            if (!link.c.equals("")) {
                urlInput.setText(link.c);
            }
            builder.a.t = view;
            builder.a.s = 0;
            builder.a.f = getString(com.tools.reborn.edgescreen.R.string.add_link_edge);
            builder.f(android.R.string.ok, new LinkEditConfirmListener(this, urlInput, link, index));
            builder.d(android.R.string.cancel, mo2.l);
            builder.j();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void i(int index) {
        // A tap on a suggested link adds a copy of it to the edge.
        zn2 suggestion = allLinks.get(index);
        zn2 link = new zn2();
        link.a = System.currentTimeMillis();
        link.b = suggestion.b;
        link.c = suggestion.c;
        // e takes the edge's l, the same value the loads above are keyed by. d is not copied from
        // the suggestion.
        link.e = edgeModel.l;
        selectedLinks.add(link);
        // The new row is the last position. With 3 rows before the tap, it is inserted and
        // scrolled to at position 3.
        selectedAdapter.notifyItemInserted(selectedLinks.size() - 1);
        rvSelectedApp.scrollToPosition(selectedLinks.size() - 1);
    }

    @Override
    public void p(int index) {

        // The row is stored before the menu opens, so the icon result in onActivityResult knows
        // which row to change. If building the dialog throws, the error is ignored and
        // pendingIndex stays set.
        pendingIndex = index;
        try {
            p0.a builder = new p0.a(context);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            arrayAdapter.add(getString(com.tools.reborn.edgescreen.R.string.select_from_external));
            arrayAdapter.add(getString(com.tools.reborn.edgescreen.R.string.refresh_icon));
            builder.d(android.R.string.cancel, mo2.l);
            builder.a.q = arrayAdapter;
            builder.a.r = new LinkIconMenuListener(this, index);
            builder.j();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case (com.tools.reborn.edgescreen.R.id.tv_add_link): {
                try {
                    // A fresh link that LinkAddConfirmListener fills from both fields when OK is pressed.
                    zn2 link = new zn2();
                    p0.a builder = new p0.a(context);
                    View view = LayoutInflater.from(context).inflate(com.tools.reborn.edgescreen.R.layout.include_link_view, null);
                    AppCompatEditText nameInput = view.findViewById(com.tools.reborn.edgescreen.R.id.edt_input_link_name);
                    AppCompatEditText urlInput = view.findViewById(com.tools.reborn.edgescreen.R.id.edt_input_link_contain);
                    builder.a.t = view;
                    builder.a.s = 0;
                    builder.a.f = getString(com.tools.reborn.edgescreen.R.string.add_link_edge);
                    builder.f(android.R.string.ok, new LinkAddConfirmListener(this, urlInput, link, nameInput));
                    builder.d(android.R.string.cancel, mo2.l);
                    builder.j();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case (com.tools.reborn.edgescreen.R.id.btn_save): {
                // The button stays disabled until the save ends, so repeated taps cannot start
                // overlapping saves. Both onComplete and onError enable it again.
                btnSave.setEnabled(false);
                // LinksSaveTask runs on an io thread, and the result toast is shown on the main
                // thread.
                Completable.fromCallable(new LinksSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {
                                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_success, Toast.LENGTH_SHORT).show();
                                btnSave.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, com.tools.reborn.edgescreen.R.string.save_err, Toast.LENGTH_SHORT).show();
                                btnSave.setEnabled(true);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the subscription to disposables lets onDestroyView cancel
                                // a running save. In that case neither callback runs.
                                disposables.add(d);
                            }
                        });
                break;
            }
        }
    }

    /**
     * Disposing the composite stops every load and save from delivering into the destroyed views.
     * A later onCreateView creates a new composite. The dialog and adapter references are cleared
     * so later calls see null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
        if (progressDialog != null) {
            progressDialog.p();
            progressDialog = null;
        }
        if (selectedAdapter != null) {
            b20.G0(selectedAdapter);
            selectedAdapter = null;
        }
    }


}

/*
 * Builds the item list of one edge panel. onCreateView loads the panel's settings (keyed by
 * edgeModel.l), the icon pack list and the launcher apps on Schedulers.io(), and hands each result
 * to a consumer on the main thread. n appends copies of models to selectedApps, while c, l, i and
 * p rename, remove, open or re-icon entries of that list. Folder editing and icon picking go
 * through other screens and come back in onActivityResult. That method finds its target through
 * editingFolderPosition or iconEditPosition, which are recorded before launch. All subscriptions
 * are collected in disposables, which onDestroyView disposes.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.AppRenameOkListener;
import com.google.android.gms.dynamic.AppIconMenuListener;
import com.google.android.gms.dynamic.InstalledAppsLoadedConsumer;
import com.google.android.gms.dynamic.mo2;
import com.google.android.gms.dynamic.AppEdgeSaveTask;
import com.google.android.gms.dynamic.AllAppsAdapter;
import com.google.android.gms.dynamic.AppSettingsLoadedConsumer;
import com.google.android.gms.dynamic.LauncherAppsLoader;
import com.google.android.gms.dynamic.AppEdgeAdapter;
import com.google.android.gms.dynamic.IconPackListConsumer;
import com.google.android.gms.dynamic.NewFolderTask;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.PreviewItemActionListener;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.IconPackListLoader;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.AppSettingsDefaultsFallback;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

public class AppFragment extends Fragment implements AllAppsAdapter.a, PreviewItemActionListener, View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.rv_all_app)
    public RecyclerView rvAllApp;
    @BindView(R.id.rv_select_app)
    public RecyclerView rvSelectedApp;
    @BindView(R.id.btn_save)
    public TextView btnSave;
    @BindView(R.id.tv_create_folder)
    public TextView btnCreateFolder;
    @BindView(R.id.edge_bg)
    public RoundConstrainView edgeView;
    @BindView(R.id.spIconPack)
    public Spinner iconPacks;
    /**
     * Starts empty; onCreateView replaces it with the stored "ICON_PACK" preference, which itself
     * defaults to "".
     */
    public String iconPackName = "";
    public Context context;
    public CompositeDisposable disposables;
    public DatabaseHelper database;
    public boolean isLoaded;
    /**
     * Read from the "EDGE_MODEL" argument. When it is null, onCreateView shows an error toast and
     * starts no loads; otherwise its l field selects which settings to load.
     */
    public EdgeModel edgeModel;
    /**
     * Fill apps list
     */
    public ArrayList<o72> allApps;
    /**
     * Adapter for fill app list
     */
    public AllAppsAdapter allAppsAdapter;
    /**
     * Fill selected app
     */
    public ArrayList<o72> selectedApps;
    /**
     * Adapter for selected apps
     */
    public RecyclerView.Adapter selectedAppsAdapter;
    public int loadedCount = 0;
    public int pendingCount = 0;
    /**
     * Released through p() and cleared in onDestroyView, so it goes when the view is torn down.
     */
    public n42 dialog;
    /**
     * Index in selectedApps of the folder sent out with request code 1269. The value -1 means no
     * edit is pending, and case 1269 resets it after replacing the entry.
     */
    public int editingFolderPosition = -1;
    /**
     * Set by p() before the icon menu opens. Results 1248 and 2323 are applied only while it is
     * not -1, and it returns to -1 only once a non-empty path has been stored.
     */
    public int iconEditPosition = -1;
    /**
     * Sent as "SETTINGS_EXTRAS" to EditFolderActivity; AppSettingsActivity also writes its r and o
     * fields when a color is picked.
     */
    public rj2 edgeSettings;
    /**
     * AppSettingsActivity replaces its h and i fields and refreshes it when the settings or the
     * label color change.
     */
    public AppEdgeAdapter previewAdapter;

    /**
     * Routes activity results by request code. The codes match those passed to
     * startActivityForResult in this class, and 1248 and 2323 by the icon choice handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Image picked from storage
            case 1248:
                // The picked image is used only on RESULT_OK, with data present and an icon edit
                // pending.
                if (resultCode == Activity.RESULT_OK && data != null && iconEditPosition != -1) {
                    String imagePath = "";
                    try {
                        // b20.f0 is tried first, and b20.e0 with the same Uri if it throws; if
                        // both fail, imagePath stays "" and the entry is left untouched.
                        imagePath = b20.f0(context, data.getData());
                    } catch (Exception e) {
                        try {
                            imagePath = b20.e0(context, data.getData());
                        } catch (Exception e1) {
                            try {
                                e1.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    // On an empty path iconEditPosition is kept, so a later result can still reach
                    // the same entry.
                    if (!TextUtils.isEmpty(imagePath)) {
                        o72 item = selectedApps.get(iconEditPosition);
                        item.s = imagePath;
                        selectedAppsAdapter.notifyItemChanged(iconEditPosition);
                        iconEditPosition = -1;
                    }
                }
                break;
            // Icon path returned as an extra
            case 2323:
                // Unlike 1248, the result code is not checked here; a non-empty "ICON_PATH" extra
                // alone decides whether the entry changes.
                if (data != null && iconEditPosition != -1) {
                    String iconPath = data.getStringExtra("ICON_PATH");
                    if (!TextUtils.isEmpty(iconPath)) {
                        o72 item = selectedApps.get(iconEditPosition);
                        item.s = iconPath;
                        selectedAppsAdapter.notifyItemChanged(iconEditPosition);
                        iconEditPosition = -1;
                    }
                }
                break;
            // Folder edited
            case 1269:
                // Returning here ends the method, which has nothing after the switch, so it acts
                // like a break.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    o72 folderModel = (o72) extras.getSerializable("APP_EXTRAS");
                    if (folderModel != null) {
                        // The returned model gets the folder drawable attached again, since i()
                        // clears t before the model is serialized into the extras.
                        folderModel.t = context.getDrawable(R.drawable.ic_folder);
                        if (editingFolderPosition != -1) {
                            // The whole entry is replaced by the returned model; if no position
                            // was recorded, the result is dropped.
                            selectedApps.set(editingFolderPosition, folderModel);
                            selectedAppsAdapter.notifyDataSetChanged();

                            editingFolderPosition = -1;
                        }
                    }
                }
                break;
            // Folder created
            case 1268:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Bundle extras1 = data.getExtras();
                    if (extras1 != null) {
                        o72 folderModel = (o72) extras1.getSerializable("APP_EXTRAS");
                        if (folderModel != null) {
                            folderModel.t = context.getDrawable(R.drawable.ic_folder);
                            // A newly created folder is appended after the existing entries.
                            selectedApps.add(folderModel);
                            selectedAppsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            // Case 1268 runs on into default, which only breaks.
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_app, container, false);

        // Binding must come first, since rvAllApp and the other view fields are used below.
        ButterKnife.bind(this, v);
        this.context = getContext();
        if (getArguments() != null) {
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // Created first, so onDestroyView() can dispose it whether or not a load starts.
        disposables = new CompositeDisposable();
        // Without an edge model the view is returned with an error toast, no loads and no adapter
        // on rvAllApp.
        if (edgeModel == null) {
            Toast.makeText(context, getString(R.string.err_when_load_db), Toast.LENGTH_LONG).show();
            return v;
        }
        iconPackName = CustomizePreference.e(context).b.a("ICON_PACK", "");
        // The settings query runs on Schedulers.io(). onErrorResumeNext continues a failed query
        // with the stream from AppSettingsDefaultsFallback instead of passing the error on, and
        // AppSettingsLoadedConsumer receives the outcome on the main thread.
        disposables.add(DatabaseHelper.a(context).b.u().b(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new AppSettingsDefaultsFallback(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppSettingsLoadedConsumer(this)));

        // IconPackListLoader's result is computed off the main thread and delivered to
        // IconPackListConsumer on it.
        disposables.add(Single.fromCallable(new IconPackListLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IconPackListConsumer(this)));
        allApps = new ArrayList<>();
        allAppsAdapter = new AllAppsAdapter(context, allApps, this);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        rvAllApp.setLayoutManager(layoutManager);

        rvAllApp.setAdapter(allAppsAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on item updates.
        rvAllApp.setHasFixedSize(true);

        // Launcher apps are loaded the same way; until InstalledAppsLoadedConsumer runs, the grid
        // shows the empty allApps list set above.
        disposables.add(Single.fromCallable(new LauncherAppsLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstalledAppsLoadedConsumer(this)));
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops any load, save or folder task still running from calling back into
        // views that are being torn down.
        disposables.dispose();
        if (dialog != null) {
            dialog.p();
            dialog = null;
        }
        if (selectedAppsAdapter != null) {
            // b20.G0 is given the adapter before the reference is dropped.
            b20.G0(selectedAppsAdapter);
            selectedAppsAdapter = null;
        }
    }

    @Override
    public void n(int position, o72 model) {
        // The copy takes the source's r, p, q, m, s, n and t but not o, and gets the current time
        // in milliseconds as l, so its l differs from the source's.
        o72 temp = new o72();

        temp.l = System.currentTimeMillis();
        temp.r = model.r;
        temp.p = model.p;
        temp.q = model.q;
        temp.m = model.m;
        temp.s = model.s;
        temp.n = model.n;
        temp.t = model.t;

        selectedApps.add(temp);
        selectedAppsAdapter.notifyDataSetChanged();
        // Scrolls to the last index, where the copy was just added.
        rvSelectedApp.smoothScrollToPosition(selectedApps.size() - 1);
    }

    @Override
    public void c(int position) {
        // Any exception, including a bad position or a null label in p, is swallowed, and then no
        // dialog appears.
        try {
            o72 info = selectedApps.get(position);
            String name = info.p;
            p0.a builder = new p0.a(context);
            View v = LayoutInflater.from(context).inflate(R.layout.include_edittext_view, null);
            AppCompatEditText edt = v.findViewById(R.id.edt_input);
            edt.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            edt.setText(name);
            // Places the cursor at the end of the current label.
            edt.setSelection(name.length());
            builder.a.t = v;
            builder.a.s = 0;
            builder.a.f = getString(R.string.change_label_name);
            // AppRenameOkListener gets the edit box and the position, so it can read the typed
            // text when OK is pressed.
            builder.f(android.R.string.ok, new AppRenameOkListener(this, edt, position));
            builder.j();
        } catch (Exception e) {

        }

    }

    @Override
    public void l(int position) {
        // Example: removing index 1 of 5 entries leaves 4. One removed item at 1 is announced,
        // then a change from index 1 with count 4, so the rows after it are rebound.
        selectedApps.remove(position);
        selectedAppsAdapter.notifyItemRangeRemoved(position, 1);


        selectedAppsAdapter.notifyItemRangeChanged(position, selectedApps.size());

    }

    @Override
    public void i(int position) {
        // The copy carries o as well as the fields n copies, but not t.
        o72 source = selectedApps.get(position);
        o72 model = new o72();
        model.l = source.l;
        model.r = source.r;
        model.p = source.p;
        model.q = source.q;
        model.m = source.m;
        model.s = source.s;
        model.o = source.o;
        model.n = source.n;
        // Only folders can be edited
        if (model.n == 1) {
            Intent intent = new Intent(context, EditFolderActivity.class);
            Bundle bundle = new Bundle();
            // t, which case 1269 fills with a drawable, is cleared before the model is serialized;
            // it is restored when the result comes back.
            model.t = null;
            bundle.putSerializable("APP_EXTRAS", model);
            bundle.putSerializable("SETTINGS_EXTRAS", edgeSettings);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1269, null);
            // Recorded after launch; case 1269 reads it to know which entry to replace.
            editingFolderPosition = position;
        }

    }

    @Override
    public void p(int position) {
        // Set before the menu is built, so it stays set even if building the menu throws.
        iconEditPosition = position;
        try {
            p0.a builder = new p0.a(context);
            ArrayAdapter<String> items = new ArrayAdapter<>(context,
                    android.R.layout.simple_list_item_1);
            // Menu order is external image, icon pack, refresh; AppIconMenuListener receives the
            // choice together with the same position.
            items.add(getString(R.string.select_from_external));
            items.add(getString(R.string.select_from_iconpack));
            items.add(getString(R.string.refresh_icon));
            builder.d(android.R.string.cancel, mo2.l);
            builder.a.q = items;
            builder.a.r = new AppIconMenuListener(this, position);
            builder.j();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Stays disabled until onComplete or onError, so a second tap cannot start another
                // save in the meantime.
                btnSave.setEnabled(false);
                // AppEdgeSaveTask runs on Schedulers.io() and reports on the main thread.
                Completable.fromCallable(new AppEdgeSaveTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {
                                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();

                                btnSave.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable t) {
                                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                                btnSave.setEnabled(true);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the subscription lets onDestroyView cancel a save still
                                // in progress.
                                disposables.add(d);
                            }
                        });

                break;
            case R.id.tv_create_folder:
                // Same pattern: the button stays disabled until the task succeeds or fails.
                btnCreateFolder.setEnabled(false);
                // NewFolderTask produces the new folder model on Schedulers.io().
                Single.fromCallable(new NewFolderTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver() {
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, R.string.save_err, Toast.LENGTH_SHORT).show();
                                btnCreateFolder.setEnabled(true);
                            }

                            @Override
                            public void onSubscribe(Disposable t) {
                                disposables.add(t);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                // The new model is opened in EditFolderActivity with code 1268,
                                // whose case appends the returned folder.
                                o72 model = (o72) result;
                                btnCreateFolder.setEnabled(true);
                                Intent intent = new Intent(context, EditFolderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("APP_EXTRAS", model);
                                bundle.putSerializable("SETTINGS_EXTRAS", edgeSettings);

                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1268, null);
                            }
                        });
        }
    }

}

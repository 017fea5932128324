/*
 * Lets the user edit and save the shortcut list of one edge. onCreateView reads the EdgeModel from
 * the EDGE_MODEL argument and then starts two background loads. The edge's saved shortcuts go to
 * ShortcutSettingsLoadedConsumer, and the shortcut sources for the two-column grid go to
 * ShortcutSourcesConsumer. Tapping a source calls n(), which asks that app for a shortcut, and
 * onActivityResult turns the reply into a new item appended to selectedShortcuts. The preview
 * callbacks change items in that same list by position: p() for the icon, c() for the label and
 * l() for removal. The save button writes the result through ShortcutSaveTask, and each background
 * job is held in `disposables` for onDestroyView to cancel.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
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

import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.ShortcutResourceIconSaveTask;
import com.google.android.gms.dynamic.ShortcutSettingsLoadedConsumer;
import com.google.android.gms.dynamic.AllAppsAdapter;
import com.google.android.gms.dynamic.ShortcutRenameListener;
import com.google.android.gms.dynamic.ResourceIconShortcutConsumer;
import com.google.android.gms.dynamic.ShortcutSourcesLoader;
import com.google.android.gms.dynamic.ShortcutSourcesConsumer;
import com.google.android.gms.dynamic.ShortcutSaveTask;
import com.google.android.gms.dynamic.ms2;
import com.google.android.gms.dynamic.n42;
import com.google.android.gms.dynamic.PreviewItemActionListener;
import com.google.android.gms.dynamic.ShortcutIconSavedConsumer;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.ShortcutIconMenuListener;
import com.google.android.gms.dynamic.p0;
import com.google.android.gms.dynamic.ShortcutIconSaveTask;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.ShortcutDialogCancelListener;
import com.google.android.gms.dynamic.ShortcutPreviewAdapter;
import com.google.android.gms.dynamic.xr2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShortcutFragment extends Fragment implements AllAppsAdapter.a, PreviewItemActionListener, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public Context context;

    public CompositeDisposable disposables;

    @BindView(com.tools.reborn.edgescreen.R.id.progress_loading)
    public ProgressBar progressLoading;

    @BindView(com.tools.reborn.edgescreen.R.id.rv_all_app)
    public RecyclerView rvAllApp;

    @BindView(com.tools.reborn.edgescreen.R.id.rv_select_app)
    public RecyclerView rvSelectedApp;

    @BindView(com.tools.reborn.edgescreen.R.id.btn_save)
    public TextView btnSave;

    public ArrayList<o72> allApps;

    /**
     * Positions passed to p(), c(), l() and the 1248 result all index this list, which is shown
     * through selectedAdapter. Both must be set before any of those callbacks run.
     */
    public ArrayList<xr2> selectedShortcuts;

    public EdgeModel edgeModel;

    public rj2 selectedItem;

    public AllAppsAdapter allAppsAdapter;

    public ShortcutPreviewAdapter shortcutLoader;

    public RecyclerView.Adapter selectedAdapter;

    @BindView(com.tools.reborn.edgescreen.R.id.edge_bg)
    public RoundConstrainView edgeView;

    public DatabaseHelper database;

    /**
     * -1 means no icon change is waiting. p() stores the tapped position, and a 1248 result with a
     * usable path writes into that item and resets this to -1. An empty path leaves it set.
     */
    public int pendingIconIndex = -1;

    public n42 dialog;

    public boolean pendingSave;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.reborn.edgescreen.R.layout.fragment_select_shortcut, container, false);
        ButterKnife.bind(this, view);
        // Held for the later callbacks, which all use this field rather than calling getContext()
        // again.
        context = getContext();

        if (getArguments() != null) {
            edgeModel = (EdgeModel) getArguments().getSerializable("EDGE_MODEL");
        }
        // On this early return, `disposables`, `allApps` and the adapters stay null. onDestroyView() guards
        // against that, but the other callbacks do not.
        if (edgeModel == null) {
            Toast.makeText(context, getString(com.tools.reborn.edgescreen.R.string.err_when_load_db), Toast.LENGTH_LONG).show();
            return view;
        }

        // Created only once a model is present. Jobs started here, in onActivityResult and in
        // onClick are all added to it.
        disposables = new CompositeDisposable();

        // Loads the saved shortcuts of edge edgeModel.l on Schedulers.io() and delivers them on AndroidSchedulers.mainThread();
        // errors are not handled here.
        disposables.add(DatabaseHelper.a(context).b.u().b(edgeModel.l)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ms2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShortcutSettingsLoadedConsumer(this)));

        allApps = new ArrayList<>();
        allAppsAdapter = new AllAppsAdapter(context, allApps, this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        rvAllApp.setLayoutManager(layoutManager);
        rvAllApp.setAdapter(allAppsAdapter);
        // Tells RecyclerView that adapter changes never alter the grid's own size, so it need not
        // measure itself again when the list arrives.
        rvAllApp.setHasFixedSize(true);
        // Builds the app list through ShortcutSourcesLoader and hands it to ShortcutSourcesConsumer. Failures are only printed, so the
        // grid just stays empty.
        disposables.add(Single.fromCallable(new ShortcutSourcesLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShortcutSourcesConsumer(this), Throwable::printStackTrace));
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the disposables are only created once an edge model was loaded
        if (disposables != null) {
            // Disposing cancels pending loads, icon saves and any unfinished save, so their
            // consumers do not run against the destroyed views.
            disposables.dispose();
        }
        if (dialog != null) {
            dialog.p();
            dialog = null;
        }
        if (selectedAdapter != null) {
            // Nulling selectedAdapter after b20.G0 keeps a repeated onDestroyView from passing the
            // same adapter again.
            b20.G0(selectedAdapter);
            selectedAdapter = null;
        }
    }

    @Override
    public void p(int position) {
        // Set before the menu is built so that the 1248 result can find the item. If building the
        // menu throws, the catch swallows it and the index stays set.
        pendingIconIndex = position;

        try {
            final p0.a builder = new p0.a(context);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            adapter.add(getString(com.tools.reborn.edgescreen.R.string.select_from_external));
            adapter.add(getString(com.tools.reborn.edgescreen.R.string.refresh_icon));

            builder.d(android.R.string.cancel, ShortcutDialogCancelListener.l);
            builder.a.q = adapter;
            builder.a.r = new ShortcutIconMenuListener(this, position);
            builder.j();
        } catch (Exception e) {
            //ignored
        }
    }

    @Override
    public void n(int position, o72 appInfo) {
        try {
            // Asks the create-shortcut activity of the tapped entry's component (q, r) for a
            // shortcut, and the reply arrives in onActivityResult under request code 1256. If no
            // such activity exists, the exception is printed and nothing else happens.
            Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setComponent(new ComponentName(appInfo.q, appInfo.r));

            startActivityForResult(intent, 1256, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void l(int position) {
        // Notifies the removed row, then a change from position onward with the new list size as
        // count, so the rows after it rebind at their new positions.
        selectedShortcuts.remove(position);
        selectedAdapter.notifyItemRangeRemoved(position, 1);
        selectedAdapter.notifyItemRangeChanged(position, selectedShortcuts.size());
    }

    @Override
    public void c(int position) {
        try {
            // A null label makes label.length() throw. The catch swallows that and no dialog
            // appears.
            String label = selectedShortcuts.get(position).p;
            p0.a builder = new p0.a(context);
            View viewInflated = LayoutInflater.from(context).inflate(com.tools.reborn.edgescreen.R.layout.include_edittext_view, null);
            AppCompatEditText edittext = viewInflated.findViewById(com.tools.reborn.edgescreen.R.id.edt_input);
            edittext.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            edittext.setText(label);
            // Puts the cursor after the last character; for example, label "Mail" gives selection
            // 4.
            edittext.setSelection(label.length());
            builder.a.t = viewInflated;
            builder.a.s = 0;
            builder.a.f = getString(com.tools.reborn.edgescreen.R.string.change_label_name);
            // ShortcutRenameListener gets the edit field itself rather than its current text,
            // along with the position being renamed.
            builder.f(android.R.string.ok, new ShortcutRenameListener(this, edittext, position));
            builder.j();
        } catch (Exception e) {
            //ignored
        }
    }

    @Override
    public void i(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts true and is cleared only after an item has been added synchronously. Only the
        // 1256 branch checks it.
        boolean fail = true;
        switch (requestCode) {
            // icon picked from external storage for an existing shortcut
            case 1248:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // -1 means no item was picked through p(), so a picture that arrives
                        // anyway is ignored.
                        if (pendingIconIndex != -1) {
                            String newPath = "";

                            // Two conversions of the returned Uri are tried in turn, b20.f0 and
                            // then b20.e0. When both throw, newPath keeps its empty value and the
                            // item is left unchanged.
                            try {
                                newPath = b20.f0(context, data.getData());

                            } catch (Exception e) {
                                try {
                                    newPath = b20.e0(context, data.getData());
                                } catch (Exception e1) {
                                    try {
                                        e1.printStackTrace();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                            // A null result from either conversion also counts as no path.
                            if (newPath != null && !newPath.equals("")) {
                                selectedShortcuts.get(pendingIconIndex).s = newPath;
                                selectedAdapter.notifyItemChanged(pendingIconIndex);
                                pendingIconIndex = -1;
                            }
                        }
                    }
                }
                break;

            // shortcut returned by another app's create-shortcut activity
            case 1256:
                fail = true;
                if (resultCode == Activity.RESULT_OK) {
                    xr2 item = new xr2();
                    // With no data both values are empty, so intent is null and the branch ends in
                    // the can_not_create_shortcut toast.
                    String name = data != null ? data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) : "";
                    Intent intent = data != null ? data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT) : null;
                    if (intent != null) {
                        PackageManager packageManager = context.getPackageManager();
                        // resolveActivity finds the activity the returned intent would open, and
                        // its package and class name go into q and r. An intent that resolves to
                        // nothing counts as a failure.
                        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                        if (resolveInfo != null) {
                            String pkgName = resolveInfo.activityInfo.packageName;
                            String className = resolveInfo.activityInfo.name;
                            // data is non-null here because intent was read from it.
                            Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
                            // Set before either icon branch, so it is already on the item handed
                            // to the save tasks.
                            item.m = System.currentTimeMillis();
                            if (icon != null) {
                                disposables.add(Single.fromCallable(new ShortcutIconSaveTask(this, icon, item))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ShortcutIconSavedConsumer(this, item, pkgName, className, name, intent), Throwable::printStackTrace));
                                // Early return. The item is not added here, and no toast shows
                                // even though `fail` is still true. Filling in the item is left to
                                // ShortcutIconSavedConsumer.
                                return;
                            } else {
                                // Used only when the reply carries no bitmap: the icon is looked
                                // up by name in the other app's resources and passed through rq2.o
                                // before saving.
                                Intent.ShortcutIconResource iconResource = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                                if (iconResource != null) {
                                    try {
                                        Resources res = packageManager.getResourcesForApplication(iconResource.packageName);
                                        // getIdentifier returns 0 for an unknown name, and
                                        // getDrawable(0) then throws Resources.NotFoundException,
                                        // which lands in the fallback below.
                                        int id = res.getIdentifier(iconResource.resourceName, null, null);
                                        Drawable drawable = res.getDrawable(id);
                                        icon = rq2.o(drawable);
                                        disposables.add(Single.fromCallable(new ShortcutResourceIconSaveTask(this, icon, item))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        new ResourceIconShortcutConsumer(this, item, pkgName, className, name, intent),
                                                        Throwable::printStackTrace)
                                        );
                                        return;
                                    } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                                        // If the icon resource cannot be loaded, the item gets the
                                        // same fields as when no icon came at all, with s set to
                                        // "", and falls through to be added.
                                        item.o = 0;
                                        item.n = edgeModel.l;
                                        item.s = "";
                                        item.q = pkgName;
                                        item.r = className;
                                        item.p = name;
                                        item.l = intent;
                                    }
                                } else {
                                    item.o = 0;
                                    item.n = edgeModel.l;
                                    item.s = "";
                                    item.q = pkgName;
                                    item.r = className;
                                    item.p = name;
                                    item.l = intent;
                                }
                            }
                            // Both no-icon paths end here: the intent is stored as a URI string
                            // made with flags 0, then the item is appended and the whole list is
                            // redrawn.
                            item.t = intent.toUri(0);
                            selectedShortcuts.add(item);
                            selectedAdapter.notifyDataSetChanged();
                            fail = false;
                        }
                    }
                    if (fail) {
                        Toast.makeText(context, com.tools.reborn.edgescreen.R.string.can_not_create_shortcut, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    /**
     * Writes the bitmap as a PNG under <external storage>/Edge Screen
     * Reborn/Shortcut/<edgeModel.l>/Shortcut_<time>.png and returns that path. For example,
     * edgeModel.l of 7 and time 42 give .../Shortcut/7/Shortcut_42.png. The file I/O blocks the
     * calling thread.
     */
    public final String saveShortcutIcon(Bitmap bitmap, long time) {
        File file = null;
        try {
            String root = Environment.getExternalStorageDirectory().toString();

            File shortcutFolder = new File(root + "/Edge Screen Reborn/Shortcut/");
            if (!shortcutFolder.exists()) {
                // The mkdirs call on the edge folder below also creates this level when it is
                // missing.
                shortcutFolder.mkdir();
            }
            File edgeFolder = new File(root + "/Edge Screen Reborn/Shortcut/" + edgeModel.l + "/");
            if (!edgeFolder.isDirectory()) {
                edgeFolder.mkdirs();
            }

            String name = "Shortcut_" + time + ".png";
            file = new File(edgeFolder, name);
            File noMedia = new File(edgeFolder, ".nomedia");
            // A file left from an earlier save with the same time is replaced.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {

                // PNG is lossless, so the encoder ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            }
            // A .nomedia file in the folder keeps media scanners from listing the saved icons in
            // galleries.
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Errors above are only printed, so once the File has been built its path is returned
        // whether or not writing succeeded.
        return file.getPath();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.tools.reborn.edgescreen.R.id.btn_save: {
                // Stays disabled until the save finishes or fails, so repeated taps cannot start
                // overlapping saves. Both callbacks enable it again.
                btnSave.setEnabled(false);
                // ShortcutSaveTask runs on Schedulers.io(), and the callbacks run on the main
                // thread, where toasts and view changes are allowed.
                Completable.fromCallable(new ShortcutSaveTask(this))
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
                                // Held in `disposables` so that onDestroyView() disposes an unfinished save.
                                disposables.add(d);
                            }

                        });
            }
            break;
        }
    }
}

/*
 * A panel view that lists the folders and files of FileViewState.currentDirectory, opens a folder
 * or file on tap, and fills browserActionView with an item's path and name on long press. Each
 * load runs FileListLoader on an io thread and hands the DirectoryListing to the adapter on the
 * main thread. Every click first checks storage permission and, while it is missing, starts
 * DialogActivityCustom with id 3 instead. Toolbar buttons start DialogActivityCustom for a new
 * folder or FileExploreSettingsActivity for settings. A local broadcast receiver reloads the
 * listing, hides the info view or removes its own registration, while setActionEvent and
 * setEdgeViewModel supply the host and model that clicks and the permission view use.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.DirectoryListing;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.FileAdapter;
import com.google.android.gms.dynamic.FileListLoader;
import com.google.android.gms.dynamic.FileViewState;
import io.reactivex.SingleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.vo;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.dynamic.ViewModelConsumer;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import io.reactivex.schedulers.Schedulers;
import java.io.File;

/**
 * View of FileBrowser under edge
 */
public class FileBrowserEdgeView extends ConstraintLayout implements View.OnClickListener,
        FileAdapter.Listener {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_new_folder)
    public TextView btnNewFolder;
    @BindView(R.id.btn_edit)
    public TextView btnEdit;
    @BindView(R.id.tv_no_event)
    public TextView tvNoFile;
    @BindView(R.id.btn_back)
    public AppCompatImageView btnBack;
    @BindView(R.id.rounded_view)
    public RoundConstrainView roundConstrainView;
    @BindView(R.id.guideline)
    public Guideline guildLine;
    @BindView(R.id.browser_action_view)
    public BrowserActionViewInfo browserActionView;
    @BindView(R.id.permissionView)
    public RequestPermissionView permissionView;

    /**
     * Kept so the receiver can reach the view's context, since onReceive's own context parameter
     * shadows this name.
     */
    public Context context;
    public EdgeModel edgeViewModel;
    public FileAdapter adapter;
    /**
     * Replaced by the result of each successful load.
     */
    public DirectoryListing fileList;
    public DatabaseHelper appDatabase;
    /**
     * Holds the subscription from setEdgeViewModel; unregisterAll clears it.
     */
    public CompositeDisposable disposables;
    public EdgePanelHost actionEvent;
    public rj2 permissionConfig;
    /**
     * Read once in the constructor: 1 picks the cv_file_view layout and any other value picks
     * cv_file_view_left.
     */
    public int waitingType;

    /**
     * Receiver use for action register in this view
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context context, Intent intent) {
            // Null intents or actions are ignored, and actions not matched below, such as
            // ACTION_ROTATE_SCREEN, have no effect.
            if (intent == null) return;
            final String action = intent.getAction();
            if (action == null) return;
            if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                // Stops both the database subscription and this receiver, so later broadcasts no
                // longer reach the view.
                unregisterAll();
            } else if (action.equals("ACTION_UPDATE_LOAD_DIR")) {
                // While permission is still needed the listing is left alone and permissionView is
                // shown with the host, permissionConfig and model; otherwise the current directory
                // reloads and that view is hidden.
                if (rq2.needsStoragePermission(FileBrowserEdgeView.this.context)) {
                    permissionView.setVisibility(View.VISIBLE);
                    permissionView.setActionEvent(actionEvent);
                    permissionView.setupPermission(permissionConfig, "SAMPLEDEV_MYFILE_EDGE", edgeViewModel);
                } else {
                    loadCurrentDir();
                    permissionView.setVisibility(View.GONE);
                }
            } else if (action.equals("ACTION_HIDE_INFO_VIEW")) {
                browserActionView.setVisibility(View.GONE);
            }
        }
    };


    public FileBrowserEdgeView(Context context) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        appDatabase = DatabaseHelper.a(context);
        waitingType = CustomizePreference.e(context).f("WAITING_TYPE", 1);
        int layout = waitingType == 1 ? R.layout.cv_file_view : R.layout.cv_file_view_left;
        // Inflating into this view must come before ButterKnife.bind, which looks up the bound ids
        // among the inflated children.
        LayoutInflater.from(context).inflate(layout, this, true);
        ButterKnife.bind(this, this);
        btnEdit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNewFolder.setOnClickListener(this);
        tvNoFile.setText(R.string.no_file);
        btnEdit.setText(R.string.edit_item);
        btnNewFolder.setText(R.string.new_folder);

        // Taps on the panel itself reach onClick; if the panel's id matches none of the buttons,
        // they fall to the default branch.
        this.setOnClickListener(this);
        //Action from view External
        IntentFilter intentFilter = new IntentFilter();
        // Four actions go through vo.t and one is added directly; the receiver handles three of
        // them.
        vo.t(intentFilter,
                "ACTION_ROTATE_SCREEN",
                "ACTION_UPDATE_IF_NEEDED",
                "ACTION_HIDE_INFO_VIEW",
                "ACTION_UPDATE_LOAD_DIR");
        intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // Registered on the local broadcast manager, so only broadcasts from this app's process
        // arrive; unregisterAll undoes it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        fileList = new DirectoryListing();
    }

    //Processing click on item file or folder
    @Override
    public void onItemClick(String filePath) {
        // Hide browser action view if showing
        Log.d("hdkhaskjdsa", "hideViewOnTouch");
        // An open info view is passed to rq2.hideWithAnimation with 200L, and the tap is still
        // handled afterwards.
        if (browserActionView.getVisibility() == VISIBLE) {
            rq2.hideWithAnimation(200L, browserActionView);
        }
        File child = null;
        try {
            child = new File(filePath);
            // The folder loads asynchronously, so the empty label is set here from a direct
            // listFiles count; listFiles returns null for an unreadable folder, which leaves the
            // label unchanged.
            if (child.isDirectory()) {
                loadDirectory(child);
                if (child.canRead()) {
                    File[] listFile = child.listFiles();
                    if (listFile != null && listFile.length == 0) {
                        tvNoFile.setVisibility(VISIBLE);
                    }
                }
            } else if (child.isFile()) {
                Log.d("FileBrowserEdgeView", "is file");
                // The host's u() is called before the file opens; actionEvent is cast to EdgeView,
                // so the host set through setActionEvent must be an EdgeView.
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                FileViewState.openFile(context, child);
            }
        } catch (Exception e) {
            // Failures are only logged, and the directory check picks the message.
            e.printStackTrace();
            if (child != null && child.isDirectory()) {
                Log.d("FileBrowserEdgeView", "unable to load dir");
            } else if (child != null && !child.isDirectory())
                Log.d("FileBrowserEdgeView", "unable to open file");
        }
    }

    //Processing long click on item file or folder
    @Override
    public void onItemLongClick(String fileName, String path) {
        // When hidden, the info view is filled and passed to rq2.f0 with 222L; when already
        // visible it is only refilled with the new item.
        if (browserActionView.getVisibility() == View.GONE) {
            Log.d("hdkhaskjdsa", "showViewOnLongClick");
            browserActionView.setFileInfo(path, fileName);
            rq2.f0(222L, browserActionView);
            return;
        }
        browserActionView.setFileInfo(path, fileName);

    }

    //Processing click on items UI
    @Override
    public void onClick(View v) {
        // While storage permission is needed, every click, the panel's own included, starts the
        // permission activity with id 3 and empty strings, and the button's own action does not
        // run.
        if (rq2.needsStoragePermission(context)) {
            Intent intent = new Intent(context, DialogActivityCustom.class);
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_ID_DIALOG", 3);
            bundle.putString("BUNDLE_TITLE_DIALOG", "");
            bundle.putString("BUNDLE_CONTAIN_DIALOG", "");
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, as for a view
            // shown outside one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return;
        }
        switch (v.getId()) {
            //Create new folder
            case R.id.btn_new_folder:
                // A first tap while the info view is open only dismisses it.
                if (browserActionView.getVisibility() == VISIBLE) {
                    rq2.hideWithAnimation(200L, browserActionView);
                    break;
                }
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                try {
                    // DialogActivityCustom shows this title and the path as its message, and its
                    // OK button gets id 1 with the input field.
                    String dialogTitle = context.getResources().getString(R.string.new_folder);
                    Intent intent = new Intent(context, DialogActivityCustom.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_ID_DIALOG", 1);
                    bundle.putString("BUNDLE_TITLE_DIALOG", dialogTitle);
                    // If currentDirectory is null, the resulting NullPointerException is swallowed
                    // by the empty catch and no dialog opens.
                    bundle.putString("BUNDLE_CONTAIN_DIALOG", FileViewState.currentDirectory.getAbsolutePath());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case R.id.btn_edit:
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so EdgeModel has to implement it for the
                // settings screen to receive the model.
                bundle.putSerializable("EDGE_MODEL", edgeViewModel);
                Intent intent = new Intent(context, FileExploreSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            //Go up to the parent directory
            case R.id.btn_back:
                if (browserActionView.getVisibility() == VISIBLE) {
                    rq2.hideWithAnimation(200L, browserActionView);
                    break;
                }
                File parent = null;
                // The empty label is cleared before the parent is loaded.
                tvNoFile.setVisibility(GONE);
                try {
                    parent = FileViewState.currentDirectory.getParentFile();
                    if (parent != null) {
                        // Stops one level above external storage: with storage at
                        // /storage/emulated/0, going back from it gives parent /storage/emulated,
                        // which equals the storage directory's parent, so nothing loads.
                        if (!parent.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getParentFile().getAbsolutePath()))
                            loadDirectory(parent);
                        else Log.d("FileBrowserEdgeView", "Root dir");
                    }
                } catch (Exception e) {
                    if (parent != null && parent.isDirectory()) {
                        Log.d("FileBrowserEdgeView", "unable to load dir");
                    } else if (parent != null && !parent.isDirectory())
                        Log.d("FileBrowserEdgeView", "unable to open file");
                }
                break;
            //Delegate to parent
            default:
                // Any other click, such as one on the panel itself, calls the host's u() and
                // passes ACTION_HIDE_INFO_VIEW to rq2.V.
                if (actionEvent != null) {
                    ((EdgeView) actionEvent).u();
                }
                rq2.V("ACTION_HIDE_INFO_VIEW", context);
        }
    }

    /**
     * Unregister this view from receiver
     */
    private void unregisterAll() {
        // Setting receiver to null makes a second call skip unregistering; an
        // IllegalArgumentException from unregisterReceiver is ignored.
        try {
            disposables.clear();
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException ignored) {

        }

    }

    //Load current directory
    private void loadCurrentDir() {
        File parent = null;
        try {
            parent = FileViewState.currentDirectory;
            if (parent != null) {
                loadDirectory(parent);
                // Unlike onItemClick, this sets the empty label both ways from a direct listFiles
                // count, and a null listing leaves it unchanged.
                if (parent.canRead() && parent.isDirectory()) {
                    File[] listFile = parent.listFiles();
                    if (listFile != null) {
                        tvNoFile.setVisibility(listFile.length == 0 ? VISIBLE : GONE);
                    }
                }
            }
        } catch (Exception e) {
            if (parent != null && parent.isDirectory()) {
                Log.d("FileBrowserEdgeView", "unable to load dir");
            } else if (parent != null && !parent.isDirectory())
                Log.d("FileBrowserEdgeView", "unable to open file");
        }

    }

    //From given directory, we will return list of file and folder
    @SuppressLint("StaticFieldLeak")
    public void loadDirectory(File dir) {
        FileListLoader task = new FileListLoader(dir);
        // The loader runs as a callable on an io thread and the result is observed on the main
        // thread, where the adapter can be updated.
        Single.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The untyped result is cast to DirectoryListing; errors skip this and
                        // only print, leaving the adapter's previous list in place.
                        fileList = (DirectoryListing) result;
                        adapter.setFileList(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                });
    }

    /**
     * Set action event
     *
     * @param listener The current Edge listener
     */
    public void setActionEvent(EdgePanelHost listener) {
        // Clicks cast this to EdgeView before calling u(), so the listener passed in must be an
        // EdgeView.
        actionEvent = listener;
    }

    /**
     * Set current model and load its edge data from the database
     */
    public void setEdgeViewModel(EdgeModel model) {
        this.edgeViewModel = model;

        // The chain from appDatabase.b.u().c(model.l) is subscribed on an io thread and observed
        // on the main thread, where ViewModelConsumer receives this view and the model;
        // disposables holds it until unregisterAll.
        disposables.add(appDatabase.b.u()
                .c(model.l)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelConsumer(this, model)));
    }
}

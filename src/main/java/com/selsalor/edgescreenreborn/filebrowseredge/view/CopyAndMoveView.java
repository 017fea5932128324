/*
 * setup records the source path and the mode, then opens the folder that holds the source. From
 * there, load lists subfolders, and row taps and the parent button move the view down or up the
 * tree. OK builds the target from the current folder plus the source's name and hands the work to
 * run. run does the work on an io thread, then passes the reload and close actions to rq2.V. Row
 * positions index folders directly, because the adapter's names are built from it in the same
 * order.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.dynamic.rq2;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Popup of the file browser that copies (mode 1) or moves (mode 2) a file or folder into a folder
 * the user picks, starting at the folder that holds it.
 */
public class CopyAndMoveView extends FrameLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public Context context;
    public TextView actionTitle;
    public TextView folderPath;
    public ListView folderList;
    public ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's names, so onItemClick can map a position to a File.
     */
    public List<File> folders = new ArrayList<>();
    /**
     * The folder on screen. OK puts the file here, and the receiver reloads it.
     */
    public File folder;
    public String filePath;
    /**
     * 1 copies; any other value moves.
     */
    public int mode;

    // Storage access granted later (DialogActivityCustom) lists the folder again.
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (folder != null) {
                load(folder);
            }
        }
    };

    public CopyAndMoveView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0x80000000);
        LayoutInflater.from(context).inflate(R.layout.cv_copy_move_file, this, true);
        actionTitle = findViewById(R.id.action_title);
        folderPath = findViewById(R.id.file_path);
        folderList = findViewById(R.id.folder_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        folderList.setAdapter(adapter);
        folderList.setOnItemClickListener(this);
        findViewById(R.id.btn_parent).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setup(String path, int mode) {
        this.filePath = path;
        this.mode = mode;
        actionTitle.setText(mode == 1 ? R.string.file_copy_to : R.string.file_move_to);
        // Starts in the source's own folder.
        load(new File(path).getParentFile());
    }

    // Lists the subfolders of dir by name.
    public void load(File dir) {
        folder = dir;
        folderPath.setText(dir.getAbsolutePath());
        folders.clear();
        // listFiles returns null when the folder cannot be read, and the list then shows empty.
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            // File order compares abstract pathnames. Since all the children share one parent, the
            // rows come out in name order.
            Arrays.sort(children);
            folders.addAll(Arrays.asList(children));
        }
        adapter.clear();
        for (File child : folders) {
            adapter.add(child.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        load(folders.get(position));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_parent) {
            // At the file-system root getParentFile is null, and the button does nothing.
            if (folder.getParentFile() != null) {
                load(folder.getParentFile());
            }
        } else if (id == R.id.btn_ok) {
            File source = new File(filePath);
            // The target keeps the source's name: moving /a/b.txt into /c gives /c/b.txt.
            File target = new File(folder, source.getName());
            run(context, () -> {
                // Refuses a target that already exists, so nothing is overwritten or merged. It
                // also refuses putting a folder inside itself. For example, copying /a/x into
                // /a/x/y gives the target /a/x/y/x, which starts with /a/x/ and is refused before
                // copy could recurse into its own output. The added separator keeps /a/xy from
                // being refused for the source /a/x.
                if (target.exists() || target.getPath().startsWith(source.getPath() + File.separator)) {
                    throw new IOException("Cannot put " + source + " into " + folder);
                }
                if (mode == 1) {
                    copy(source, target);
                } else if (!source.renameTo(target)) {
                    copy(source, target);
                    DetailAndDeleteView.delete(source);
                }
                return null;
            });
        } else {
            // Cancel, and any other button, only closes the popup.
            rq2.V("ACTION_HIDE_VIEW_BR_ACTION", context);
        }
    }

    /**
     * Does the file work on the io thread; then the browser reloads (on success) and the popup
     * closes.
     */
    public static void run(Context context, Callable<?> work) {
        // onComplete and onError both run on the main thread. Either way the popup is hidden, but
        // only success asks the browser to reload.
        Completable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                rq2.V("ACTION_UPDATE_LOAD_DIR", context);
                rq2.V("ACTION_HIDE_VIEW_BR_ACTION", context);
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
                rq2.V("ACTION_HIDE_VIEW_BR_ACTION", context);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            // mkdirs returns false when the folder already exists. The thrown IOException then
            // stops the rest of the copy.
            if (!to.mkdirs()) {
                throw new IOException("Cannot create " + to);
            }
            // Copies depth first. A subfolder that lists as null yields an empty copy.
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(to, child.getName()));
                }
            }
            return;
        }
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies 8 KB at a time until read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and unregistered on detach, so a closed popup no longer
        // reloads.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("ACTION_UPDATE_LOAD_ACTION_DIR"));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}

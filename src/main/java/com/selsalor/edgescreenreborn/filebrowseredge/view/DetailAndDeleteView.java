/*
 * Shows one file's details, or asks to confirm deleting it, in the same popup layout; actionType
 * decides what OK does. getDetail reads the size or item count and the last-modified time from the
 * file system at the moment it is called. A confirmed delete goes through CopyAndMoveView.run, so
 * it happens on the io thread and ends by reloading the browser and hiding the popup. Every other
 * tap only hides the popup. delete is static and also serves the move fallback in CopyAndMoveView.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.rq2;
import com.tools.reborn.edgescreen.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Popup of the file browser: the details of a file (type 1) or the question whether to delete it
 * (type 2). The service fills filePath, currentPath, actionType and the title, then calls
 * getDetail().
 */
public class DetailAndDeleteView extends FrameLayout implements View.OnClickListener {
    public Context context;
    public TextView actionTitle;
    public TextView filePath;
    public TextView fileDetail;
    public View actionCancel;
    /**
     * The absolute path, read both by getDetail and by a confirmed delete.
     */
    public String currentPath;
    public int actionType;

    public DetailAndDeleteView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0x80000000);
        LayoutInflater.from(context).inflate(R.layout.cv_detail_delete_file, this, true);
        actionTitle = findViewById(R.id.action_title);
        filePath = findViewById(R.id.file_path);
        fileDetail = findViewById(R.id.file_detail);
        actionCancel = findViewById(R.id.btn_cancel);
        actionCancel.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    // A folder shows how many items it holds instead of a size.
    public void getDetail() {
        File file = new File(currentPath);
        // list is null for a plain file or an unreadable folder, and that counts as 0 items.
        String[] children = file.list();
        String size = file.isDirectory()
                ? context.getString(R.string.file_items, children == null ? 0 : children.length)
                : Formatter.formatFileSize(context, file.length());
        // lastModified is 0 for a missing file, which formats as the epoch instead of failing.
        String date = DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
        fileDetail.setText(context.getString(R.string.file_detail, size, date));
    }

    @Override
    public void onClick(View v) {
        // On the details popup, OK only closes, like cancel.
        if (v.getId() == R.id.btn_ok && actionType == 2) {
            File file = new File(currentPath);
            CopyAndMoveView.run(context, () -> delete(file));
        } else {
            rq2.V("ACTION_HIDE_VIEW_BR_ACTION", context);
        }
    }

    // Deletes a file, or a folder with everything in it.
    public static boolean delete(File file) {
        // Children are deleted first, because File.delete only removes empty folders. A plain file
        // lists as null and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result only tells whether this top entry was removed.
        return file.delete();
    }
}

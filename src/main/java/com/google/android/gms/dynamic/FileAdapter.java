/*
 * Binds a DirectoryListing to file-browser rows inflated from item_file. Each row shows a folder
 * or file icon and the name, coloured and sized from the style b. Taps and long presses go back to
 * the FileBrowserEdgeView c with the file's absolute path. setFileList replaces the whole list and
 * also toggles c's empty-state text, so it touches views and must run on the main thread.
 */
package com.google.android.gms.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.filebrowseredge.view.FileBrowserEdgeView;
import com.tools.reborn.edgescreen.R;

import java.io.File;

/**
 * The file browser's rows, styled by b (o text colour, n text size): a tap opens, a long-press
 * shows the file's actions. Each new list also shows or hides the panel's "no file" text.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.a> {
    public interface Listener {
        void onItemClick(String path);

        void onItemLongClick(String name, String path);
    }

    /**
     * Starts empty, so getItemCount is 0 until setFileList is called.
     */
    public DirectoryListing a = new DirectoryListing();
    public final rj2 b;
    public final FileBrowserEdgeView c;

    public FileAdapter(rj2 style, FileBrowserEdgeView view) {
        this.b = style;
        this.c = view;
    }

    public void setFileList(DirectoryListing files) {
        a = files;
        // An empty list shows tvNoFile; any file hides it.
        c.tvNoFile.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        // The File is captured by the listeners set below, so a recycled row always acts on the
        // file it was last bound to.
        File file = a.get(position);
        holder.t.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
        holder.u.setText(file.getName());
        // Colour and size are read from b on every bind, so changed style values appear as rows
        // are rebound.
        holder.u.setTextColor(b.o);
        holder.u.setTextSize(b.n);
        holder.itemView.setOnClickListener(v -> c.onItemClick(file.getAbsolutePath()));
        holder.itemView.setOnLongClickListener(v -> {
            c.onItemLongClick(file.getName(), file.getAbsolutePath());
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return a.size();
    }

    /**
     * Holds the row's icon t and name u, looked up once per inflated row rather than on every
     * bind.
     */
    public static class a extends RecyclerView.ViewHolder {
        public final ImageView t;
        public final TextView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.file_icon);
            u = view.findViewById(R.id.file_name);
        }
    }
}

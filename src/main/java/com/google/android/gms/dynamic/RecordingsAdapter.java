/*
 * Takes its count and rows from the presenter d and forwards taps by position: d.d on a click, d.e
 * after OK in the delete dialog. Rows are bound from the su2 fields m (name), o (length in ms) and
 * p (time in ms). The progress bar starts at 0 on every bind, and PlaybackProgressRunnable moves
 * it during playback.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.Locale;

/**
 * The rows of an edge's recordings: name, length, date and the playback progress. A tap plays or
 * stops a row; a long press asks before deleting it.
 */
public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.a> {
    public final Context c;
    public final RecordingsPresenter d;

    public RecordingsAdapter(Context context, RecordingsPresenter presenter) {
        this.c = context;
        this.d = presenter;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        su2 recording = d.c(position);
        // Only whole seconds are kept. o = 125400 gives 125 s, shown as 02:05; beyond an hour the
        // minutes keep growing, e.g. 61:00.
        long seconds = recording.o / 1000;
        holder.t.setText(recording.m);
        holder.u.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        holder.v.setText(DateUtils.formatDateTime(c, recording.p,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NUMERIC_DATE));
        // Reset on every bind because holders are recycled; a reused row would otherwise show
        // another recording's progress.
        holder.w.setProgress(0);
    }

    @Override
    public int getItemCount() {
        return d.a();
    }

    /** A row: t name, u length, v date, w playback progress. */
    public final class a extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView t;
        public final TextView u;
        public final TextView v;
        public final ProgressBar w;

        public a(View item) {
            super(item);
            t = item.findViewById(R.id.tv_record_name);
            u = item.findViewById(R.id.tv_record_length);
            v = item.findViewById(R.id.tv_record_date);
            w = item.findViewById(R.id.record_progress);
            item.setOnClickListener(this);
            item.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or before layout, and the
            // tap is dropped then.
            if (position != RecyclerView.NO_POSITION) {
                d.d(position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getAdapterPosition();
            // Returning false leaves the long press unhandled, so no dialog appears.
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            // The title is the recording's name m; deletion happens only on OK, and cancel just
            // closes the dialog.
            new AlertDialog.Builder(view.getContext())
                    .setTitle(d.c(position).m)
                    .setMessage(R.string.delete_this_file)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> d.e(position))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Returning true consumes the long press, so no click follows when the finger lifts.
            return true;
        }
    }
}

/*
 * Holds no list of its own: the count and the rows are read from the panel's queueItems on every
 * call, so the panel must notify this adapter whenever it changes that list. The style is fixed at
 * construction, and MusicAccessCheckRunnable creates one with a default rj2.
 */
package com.google.android.gms.dynamic;

import android.media.session.MediaController;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;
import com.tools.reborn.edgescreen.R;

/**
 * The music panel's queue list over view.queueItems, styled by c (o text colour, n text size).
 * A tap plays that track in the active session.
 */
public class MusicQueueAdapter extends RecyclerView.Adapter<MusicQueueAdapter.a> {
    public final MusicEdgeView b;
    public final rj2 c;

    public MusicQueueAdapter(MusicEdgeView view, rj2 style) {
        b = view;
        c = style;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_queue, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        MusicQueueItem item = b.queueItems.get(position);
        holder.t.setText(item.m);
        holder.u.setText(item.n);
        holder.t.setTextColor(c.o);
        holder.u.setTextColor(c.o);
        holder.t.setTextSize(c.n);
        // The subtitle is drawn 2 units smaller, so with n of 14 the title is 14sp and the
        // subtitle 12sp.
        holder.u.setTextSize(c.n - 2);
        holder.itemView.setOnClickListener(v -> {
            // The controller is read at tap time, not at bind time, so a tap acts on whichever
            // session is active then. With no active session the tap does nothing.
            MediaController controller = b.activeController;
            if (controller != null) {
                controller.getTransportControls().skipToQueueItem(item.l);
            }
        });
    }

    @Override
    public int getItemCount() {
        return b.queueItems.size();
    }

    public static class a extends RecyclerView.ViewHolder {
        public final TextView t;
        public final TextView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.tv_queue_title);
            u = view.findViewById(R.id.tv_queue_subtitle);
        }
    }
}

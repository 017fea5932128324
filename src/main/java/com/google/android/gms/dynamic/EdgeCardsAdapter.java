/*
 * Adapter over a list held by reference, not copied, so removals here change the caller's list.
 * Each holder keeps the edge it last bound in w, and clicks go through that object rather than a
 * cached position. The settings screen is found by the edge's type string p in EdgeTabSetupTask,
 * and it receives the edge as the EDGE_MODEL extra.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;
import com.tools.reborn.edgescreen.R;

import java.util.List;

/**
 * The edge manager's cards: a card per edge with its title; a tap opens that edge's settings, the
 * delete button drops it from the list, a long press drags it to another place (stored on save).
 */
public class EdgeCardsAdapter extends RecyclerView.Adapter<EdgeCardsAdapter.a> implements SwapDragAdapter<EdgeCardsAdapter.a> {
    public final EdgeManagerActivity d;
    public final List<EdgeModel> e;

    public EdgeCardsAdapter(EdgeManagerActivity activity, List<EdgeModel> edges) {
        this.d = activity;
        this.e = edges;
        // The drag manager needs stable ids; edges not yet stored all have id 0.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public long getItemId(int position) {
        // Identity per object keeps each card's id distinct and unchanged while its position
        // changes.
        return System.identityHashCode(e.get(position));
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edge_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        // Stored on the holder so a click finds its edge even after the card has moved.
        holder.w = e.get(position);
        holder.u.setText(holder.w.m);
    }

    /**
     * Returns the backing list itself, so changes made through it land in e.
     */
    @Override
    public List<?> items() {
        return e;
    }

    public class a extends AbstractDraggableItemViewHolder implements View.OnClickListener {
        public final TextView u;
        public final View v;
        public EdgeModel w;

        public a(View itemView) {
            super(itemView);
            u = itemView.findViewById(R.id.tv_edge_title);
            v = itemView.findViewById(R.id.btn_delete_edge);
            itemView.setOnClickListener(this);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == v) {
                // The position is found from the bound edge, because the holder's bind-time
                // position may be stale after drags or earlier removals.
                int i = e.indexOf(w);
                e.remove(i);
                notifyItemRemoved(i);
                return;
            }
            // c gives a negative row for an unknown type, and a row's column 2 may be null; in
            // either case the tap opens nothing.
            int row = EdgeTabSetupTask.c(w.p);
            Class<?> settings = row < 0 ? null : (Class<?>) EdgeTabSetupTask.b[row][2];
            if (settings != null) {
                Intent intent = new Intent(d, settings);
                intent.putExtra("EDGE_MODEL", w);
                d.startActivity(intent);
            }
        }
    }
}

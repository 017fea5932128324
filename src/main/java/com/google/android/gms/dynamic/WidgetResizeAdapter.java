/*
 * RecyclerView adapter that edits a caller-supplied ArrayList of jz2 in place. The height buttons
 * change f, the remove button deletes the entry, and drags swap entries. The list is not copied,
 * so whoever passed it in reads the edited order and heights from the same list.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The widgets of the resize page: label and height, buttons that make a widget lower (not below
 * its provider's minimum height d, nor below one step) or higher by step c, and one that takes it off the list; a
 * long press drags it to another place. Changes are kept until the page saves.
 */
public class WidgetResizeAdapter extends RecyclerView.Adapter<WidgetResizeAdapter.a> implements DraggableItemAdapter<WidgetResizeAdapter.a> {
    /** The height step, in px. */
    public static final int c = 100;
    /**
     * Context used to inflate rows and to format the height text.
     */
    public final Context d;
    /**
     * The list being edited; every change lands in the caller's list.
     */
    public final ArrayList<jz2> e;
    public final b f;

    public WidgetResizeAdapter(Context context, ArrayList<jz2> widgets, b listener) {
        this.d = context;
        this.e = widgets;
        this.f = listener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The widget's key a is the stable id, so ids stay with their widget when swaps and
        // removals shift positions.
        return e.get(position).a;
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new a(LayoutInflater.from(d).inflate(R.layout.item_widget_resize, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        jz2 widget = e.get(position);
        holder.F.setText(widget.g);
        // The height text is the widget_height string formatted with the current f.
        holder.G.setText(d.getString(R.string.widget_height, widget.f));
        // Listeners read getAdapterPosition at click time instead of capturing position, because a
        // removal or swap may have moved the row since it was bound.
        holder.H.setOnClickListener(v -> resize(holder.getAdapterPosition(), -c));
        holder.I.setOnClickListener(v -> resize(holder.getAdapterPosition(), c));
        holder.J.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION is returned while a row is being removed or is not laid out; the click
            // is then ignored.
            if (pos != RecyclerView.NO_POSITION) {
                e.remove(pos);
                // notifyItemRemoved shifts the later rows up without rebinding the whole list.
                notifyItemRemoved(pos);
            }
        });
    }

    public void resize(int pos, int step) {
        if (pos != RecyclerView.NO_POSITION) {
            jz2 widget = e.get(pos);
            // The lower bound is the larger of d and one step, and there is no upper bound.
            // Example: with d=80 and f=150, lower gives max(100, 50)=100. With d=250 and f=300,
            // lower gives max(250, 200)=250, and higher from 300 gives 400.
            widget.f = Math.max(Math.max(widget.d, c), widget.f + step);
            notifyItemChanged(pos);
        }
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        // Any row may start a drag from any point.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(a holder, int position) {
        // null means no range limit, so a row can be dragged across the whole list.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // The manager moves items in swap mode.
        Collections.swap(e, fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop target is accepted.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /**
     * The page that holds the list.
     */
    public interface b {
    }

    public static class a extends AbstractDraggableItemViewHolder {
        public final TextView F;
        public final TextView G;
        public final View H;
        public final View I;
        public final View J;

        public a(View view) {
            super(view);
            // These ids must exist in item_widget_resize; otherwise findViewById returns null and
            // binding fails.
            this.F = view.findViewById(R.id.tv_widget_name);
            this.G = view.findViewById(R.id.tv_widget_height);
            this.H = view.findViewById(R.id.btn_lower);
            this.I = view.findViewById(R.id.btn_higher);
            this.J = view.findViewById(R.id.btn_remove);
        }
    }
}

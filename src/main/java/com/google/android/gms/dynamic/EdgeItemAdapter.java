/*
 * Base grid adapter for edge items. Subclasses supply bind, and this class inflates the given
 * layout, applies the shared icon size and label style, and routes taps. onBindViewHolder styles
 * first and calls bind last, so a subclass's bind can still change the icon or label after the
 * common styling. Taps go through b, which a subclass may override to change what a tap does.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An edge's items in a grid, each an icon and a label (the item layout and their ids), styled by
 * the edge settings h (icon size p, label shown t, size n, colour o); i holds the icon's layout
 * params at that size until h changes. bind shows the item itself; a tap calls b, which calls
 * f.e(pos).
 */
public abstract class EdgeItemAdapter<T> extends RecyclerView.Adapter<EdgeItemAdapter.a> {
    public final Context d;
    public final ArrayList<T> e;
    public final EdgeItemClickListener f;
    public rj2 h;
    /**
     * One LayoutParams object shared by every icon in the grid.
     */
    public ViewGroup.LayoutParams i;
    public final int itemLayout;
    public final int iconId;
    public final int labelId;

    public EdgeItemAdapter(Context context, ArrayList<T> items, rj2 settings, EdgeItemClickListener listener, int itemLayout, int iconId, int labelId) {
        this.d = context;
        this.e = items;
        this.h = settings;
        this.f = listener;
        this.itemLayout = itemLayout;
        this.iconId = iconId;
        this.labelId = labelId;
    }

    /** Shows the item's icon and label text. */
    public abstract void bind(a holder, T item);

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(itemLayout, parent, false), iconId, labelId);
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        // Only the first bind creates it, from the first holder's icon, sized rq2.n(h.p) both
        // ways. Later binds reuse it, so replacing h does not resize the icons until i is set back
        // to null.
        if (i == null) {
            i = holder.F.getLayoutParams();
            i.width = rq2.n(h.p);
            i.height = rq2.n(h.p);
        }
        holder.F.setLayoutParams(i);
        // GONE rather than INVISIBLE, so a hidden label takes no space.
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        bind(holder, e.get(position));
        // The position is read at tap time because items can move after binding; a holder being
        // removed gives NO_POSITION, which b ignores.
        holder.itemView.setOnClickListener(v -> b(holder.getAdapterPosition(), v));
    }

    /** The items, as SwapDragAdapter moves them. */
    public List<?> items() {
        return e;
    }

    /** A tap on the item at pos. */
    public void b(int pos, View view) {
        if (pos != RecyclerView.NO_POSITION) {
            f.e(pos);
        }
    }

    /**
     * A drag-capable holder so the drag library can move rows; F is the icon and G the label,
     * found by the ids given to the adapter.
     */
    public static class a extends AbstractDraggableItemViewHolder {
        public final ImageView F;
        public final TextView G;

        public a(View view, int iconId, int labelId) {
            super(view);
            this.F = view.findViewById(iconId);
            this.G = view.findViewById(labelId);
        }
    }
}

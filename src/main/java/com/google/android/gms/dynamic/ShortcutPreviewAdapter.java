/*
 * Preview adapter for the shortcut editors. It reuses vr2's binding and rows, adds drag state to
 * each holder, and adds a tap that opens a menu of rename, change icon and remove routed to the
 * listener. Items without a custom icon path get their app icon filled in lazily just before
 * binding. items() exposes the backing list for drag swaps through SwapDragAdapter.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut editors' preview of the edge: as the panel (vr2), but a tap opens the item's menu
 * (rename, icon, remove: k.c, k.p, k.l) and a long press drags the shortcut to another place.
 */
public class ShortcutPreviewAdapter extends vr2 implements SwapDragAdapter<RecyclerView.ViewHolder> {
    public final PreviewItemActionListener k;

    public ShortcutPreviewAdapter(Context context, ArrayList<xr2> items, rj2 settings, PreviewItemActionListener listener) {
        super(context, items, settings, null);
        this.k = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates cv_item_app into the draggable holder b, so the drag manager can track each
        // row.
        return new b(LayoutInflater.from(d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        xr2 item = e.get(position);
        // u is filled only when it is unset, there is no custom path s, and a package q exists. So
        // the lookup runs once per item, and rows with picked icons keep them.
        if (item.u == null && TextUtils.isEmpty(item.s) && item.q != null) {
            item.u = rq2.x(d, item.q, item.r);
        }
        // Runs after the icon fill, so the base binding sees the updated item.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position goes stale after
            // drags. NO_POSITION, meaning the row has no current adapter position, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                SwapDragAdapter.menu(d, v, pos, k, R.string.change_label_name, R.string.change_icon, R.string.remove_item);
            }
        });
    }

    @Override
    public List<?> items() {
        // The live list, not a copy, so swaps made through it change the adapter's items.
        return e;
    }

    /** vr2's item, with the drag state the drag manager keeps on it. */
    public static class b extends vr2.a implements DraggableItemViewHolder {
        /**
         * One state object per holder, which the drag manager sets flags on.
         */
        public final DraggableItemState H = new DraggableItemState();

        public b(View view) {
            super(view);
        }

        @Override
        public void setDragStateFlags(int flags) {
            H.setFlags(flags);
        }

        @Override
        public int getDragStateFlags() {
            return H.getFlags();
        }

        @Override
        public DraggableItemState getDragState() {
            return H;
        }
    }
}

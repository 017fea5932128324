package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The shortcut editors' preview of the edge: as the panel (vr2), but a tap opens the item's menu
 * (rename, icon, remove: k.c, k.p, k.l) and a long press drags the shortcut to another place.
 */
public class wr2 extends vr2 implements DraggableItemAdapter<RecyclerView.ViewHolder> {
    public final n72 k;

    public wr2(Context context, ArrayList<xr2> items, rj2 settings, n72 listener) {
        super(context, items, settings, null);
        this.k = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        xr2 item = e.get(position);
        if (item.u == null && TextUtils.isEmpty(item.s) && item.q != null) {
            item.u = rq2.x(d, item.q, item.r);
        }
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            PopupMenu menu = new PopupMenu(d, v);
            menu.getMenu().add(0, 0, 0, R.string.change_label_name);
            menu.getMenu().add(0, 1, 1, R.string.change_icon);
            menu.getMenu().add(0, 2, 2, R.string.remove_item);
            menu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == 0) {
                    k.c(pos);
                } else if (menuItem.getItemId() == 1) {
                    k.p(pos);
                } else {
                    k.l(pos);
                }
                return true;
            });
            menu.show();
        });
    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // the drag manager moves items in swap mode
        Collections.swap(e, fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /** vr2's item, with the drag state the drag manager keeps on it. */
    public static class b extends vr2.a implements DraggableItemViewHolder {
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

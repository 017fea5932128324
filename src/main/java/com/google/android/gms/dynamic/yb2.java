package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.PopupMenu;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The contacts editor's preview of the edge: as the panel, but a tap opens the item's menu
 * (rename, photo, remove: g.c, g.p, g.l) and a long press drags the contact to another place.
 */
public class yb2 extends xb2 implements DraggableItemAdapter<xb2.a> {
    public final n72 g;

    public yb2(Context context, ArrayList<zb2> items, rj2 settings, n72 listener) {
        super(context, items, settings, null);
        this.g = listener;
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            PopupMenu menu = new PopupMenu(d, v);
            menu.getMenu().add(0, 0, 0, R.string.change_label_name);
            menu.getMenu().add(0, 1, 1, R.string.contact_photo);
            menu.getMenu().add(0, 2, 2, R.string.contact_remove);
            menu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 0) {
                    g.c(pos);
                } else if (item.getItemId() == 1) {
                    g.p(pos);
                } else {
                    g.l(pos);
                }
                return true;
            });
            menu.show();
        });
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(a holder, int position) {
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
}

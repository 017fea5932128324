package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The tools of a quick tools edge as its editor previews them. A tap opens a menu (rename, change
 * icon, remove) that calls g; a long press drags the tool to another place.
 */
public class EdgePreviewAdapter extends kt2 implements DraggableItemAdapter<kt2.a> {
    public final n72 g;

    public EdgePreviewAdapter(Context context, ArrayList<mt2> tools, rj2 settings, n72 listener) {
        super(context, tools, settings, null);
        this.g = listener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return e.get(position).n;
    }

    @Override
    public void b(int pos, View view) {
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        PopupMenu menu = new PopupMenu(d, view);
        menu.getMenu().add(0, 0, 0, R.string.change_label_name);
        menu.getMenu().add(0, 1, 1, R.string.change_icon);
        menu.getMenu().add(0, 2, 2, R.string.remove_item);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    g.c(pos);
                    break;
                case 1:
                    g.p(pos);
                    break;
                default:
                    g.l(pos);
                    break;
            }
            return true;
        });
        menu.show();
    }

    @Override
    public boolean onCheckCanStartDrag(kt2.a holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(kt2.a holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // The manager moves items in swap mode.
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

/*
 * Gives an adapter drag-and-drop reordering through default methods: the implementer supplies only
 * items(), and each move reported by the drag manager swaps two entries of that list. Drags may
 * start anywhere, there is no range limit and no drop is refused. The static menu helper builds a
 * three-entry popup whose ids 0, 1 and 2 go to g.c, g.p and g.l.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.Collections;
import java.util.List;

/**
 * A list that a long press reorders: any item drags anywhere, and the drag manager moves the
 * items in swap mode. menu is the editors' menu of an item.
 */
public interface SwapDragAdapter<VH extends RecyclerView.ViewHolder> extends DraggableItemAdapter<VH> {
    /**
     * Must return the list the adapter actually shows, since onMoveItem swaps it directly; if it
     * returned a copy, the order on screen would not change.
     */
    List<?> items();

    @Override
    default boolean onCheckCanStartDrag(VH holder, int position, int x, int y) {
        return true;
    }

    @Override
    default ItemDraggableRange onGetItemDraggableRange(VH holder, int position) {
        // Null sets no range limit, so any position can be a target.
        return null;
    }

    @Override
    default void onMoveItem(int fromPosition, int toPosition) {
        // A swap fits the swap drag mode: dragging position 0 onto 2 turns A,B,C into C,B,A, not
        // into B,C,A as a shift would.
        Collections.swap(items(), fromPosition, toPosition);
    }

    @Override
    default boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    default void onItemDragStarted(int position) {
    }

    @Override
    default void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /**
     * Opens the menu of the item at pos (the rename, icon and remove texts): g.c, g.p or g.l
     * answers.
     */
    static void menu(Context context, View anchor, int pos, PreviewItemActionListener g, int rename, int icon, int remove) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // Id and order are both 0, 1, 2, so the entries show as rename, icon, remove and the
        // listener below routes by those ids.
        menu.getMenu().add(0, 0, 0, rename);
        menu.getMenu().add(0, 1, 1, icon);
        menu.getMenu().add(0, 2, 2, remove);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                g.c(pos);
            } else if (item.getItemId() == 1) {
                g.p(pos);
            } else {
                g.l(pos);
            }
            // Returning true marks the click as handled.
            return true;
        });
        menu.show();
    }
}

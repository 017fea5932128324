/*
 * RecyclerViewDragDropManager whose settings are plain fields, seeded from the manager's own
 * defaults when it is built. attachRecyclerView copies every field into the manager before the
 * superclass attaches. A field changed after attaching therefore has no effect until the next
 * attach.
 */
package com.google.android.gms.dynamic;

import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

// com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager. The callers set its options
// as fields, which take effect when the RecyclerView is attached: o initiate on long press, p on touch, q on
// move, r long press timeout, s check can drop, z item move mode, A.a dragging item scale. p() releases it.
public class n42 extends RecyclerViewDragDropManager {
    public boolean o = isInitiateOnLongPressEnabled();
    public boolean p = isInitiateOnTouchEnabled();
    public boolean q = isInitiateOnMoveEnabled();
    /**
     * Seeded from the system's long-press timeout rather than from the manager.
     */
    public int r = ViewConfiguration.getLongPressTimeout();
    public boolean s = isCheckCanDropEnabled();
    public int z = getItemMoveMode();
    /**
     * A is final, but its a stays writable, so callers change the scale through A.a.
     */
    public final a A = new a(getDraggingItemScale());

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        setInitiateOnLongPress(o);
        setInitiateOnTouch(p);
        setInitiateOnMove(q);
        setLongPressTimeout(r);
        setCheckCanDropEnabled(s);
        setItemMoveMode(z);
        setDraggingItemScale(A.a);
        // super runs last, so the view is attached with the settings already applied.
        super.attachRecyclerView(recyclerView);
    }

    public void p() {
        release();
    }

    public static class a {
        public float a;

        public a(float scale) {
            a = scale;
        }
    }
}

/*
 * A vertical, non-reversed LinearLayoutManager whose smooth scrolls to a position use a scroller
 * with a custom speed. smoothScrollToPosition builds a new scroller on each call, aims it at the
 * position and starts it.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;


public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context) {
        // The layout is always vertical and not reversed.
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Larger values scroll more slowly
            private static final float SPEED = 240f;

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: with SPEED 240 on a 480 dpi screen, each
                // pixel takes 0.5 ms, against 25 / 480 for LinearSmoothScroller's default.
                return SPEED / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to this manager so the scroller gets the direction toward the target.
                return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Used when the manager is created from XML; orientation and reverse layout then come from the
     * attributes rather than the fixed values of the other constructor.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

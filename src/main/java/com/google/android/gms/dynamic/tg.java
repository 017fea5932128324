package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * androidx.recyclerview.widget.LinearSmoothScroller, under the short names its subclasses
 * override: f = calculateSpeedPerPixel, a = computeScrollVectorForPosition.
 */
public class tg extends LinearSmoothScroller {
    public tg(Context context) {
        super(context);
    }

    public float f(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    public PointF a(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return f(displayMetrics);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return a(targetPosition);
    }
}

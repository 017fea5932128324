/*
 * Implementers receive each captured frame through processBitmap and a separate showEdgeViews
 * signal that takes no arguments.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

/**
 * What the screen recorder calls on the service: a captured screen to blur, or a show.
 */
public interface ViewEventListener {
    void processBitmap(Bitmap bitmap);

    void showEdgeViews();
}

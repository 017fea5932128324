/*
 * Two calls the panel makes back to its hosting service: hide, and restart.
 */
package com.google.android.gms.dynamic;

/**
 * What the edge panel calls on the service that shows it.
 */
public interface ServiceJoinListener {
    void hideEdgeView();

    void restartEdge();
}

/*
 * Holds a queue index fixed at construction. run animates the list to that position instead of
 * jumping to it.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

/**
 * Scrolls the music panel's queue to the playing track.
 */
public final class MusicQueueScrollRunnable implements Runnable {
    public final MusicEdgeView a;
    public final int b;

    public MusicQueueScrollRunnable(MusicEdgeView view, int index) {
        this.a = view;
        this.b = index;
    }

    @Override
    public void run() {
        a.mRecyclerViewMusic.smoothScrollToPosition(b);
    }
}

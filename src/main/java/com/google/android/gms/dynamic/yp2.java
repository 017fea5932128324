package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

/**
 * With notification access the music panel follows the media sessions (listening anew), else it
 * shows the permission prompt.
 */
public final class yp2 implements Runnable {
    public final MusicEdgeView a;

    public yp2(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        if (rq2.B(a.context)) {
            a.permissionView.setVisibility(View.GONE);
            // Queue updates need a list before the edge's style has loaded.
            if (a.musicAdapter == null) {
                a.musicAdapter = new gp2(a, new rj2());
                a.mRecyclerViewMusic.setAdapter(a.musicAdapter);
            }
            a.stopListeningSessions();
            a.startListeningSessions();
        } else {
            a.permissionView.setVisibility(View.VISIBLE);
            a.permissionView.setActionEvent(a.actionListener);
            a.permissionView.setupPermission(a.permissionCallback, "SAMPLEDEV_MUSIC_EDGE", a.edgeViewModel);
        }
    }
}

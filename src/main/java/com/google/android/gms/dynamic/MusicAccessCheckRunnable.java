/*
 * Checks notification access through rq2.B each time it runs and switches the panel between
 * music_content and permissionView.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;
import com.tools.reborn.edgescreen.R;

/**
 * With notification access the music panel shows the player and follows the media sessions
 * (listening anew), else it shows the permission prompt in the player's place.
 */
public final class MusicAccessCheckRunnable implements Runnable {
    public final MusicEdgeView a;

    public MusicAccessCheckRunnable(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void run() {
        boolean access = rq2.B(a.context);
        a.findViewById(R.id.music_content).setVisibility(access ? View.VISIBLE : View.GONE);
        if (access) {
            a.permissionView.setVisibility(View.GONE);
            // Queue updates need a list before the edge's style has loaded.
            if (a.musicAdapter == null) {
                a.musicAdapter = new MusicQueueAdapter(a, new rj2());
                a.mRecyclerViewMusic.setAdapter(a.musicAdapter);
            }
            // Listening is stopped and started again on every run that has access, not only on the
            // first one.
            a.stopListeningSessions();
            a.startListeningSessions();
        } else {
            // Without access, music_content stays hidden and the prompt is set up again on each
            // run, using the panel's listener, callback and edgeViewModel.
            a.permissionView.setVisibility(View.VISIBLE);
            a.permissionView.setActionEvent(a.actionListener);
            a.permissionView.setupPermission(a.permissionCallback, "SAMPLEDEV_MUSIC_EDGE", a.edgeViewModel);
        }
    }
}

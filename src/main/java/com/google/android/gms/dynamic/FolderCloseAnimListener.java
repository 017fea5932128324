/*
 * Animation listener that hides the FolderEdgeView l only when the animation ends, so the whole
 * closing animation stays visible while it plays.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.view.animation.Animation;

import com.selsalor.edgescreenreborn.appedge.view.FolderEdgeView;

/**
 * The folder popup's closing animation: the popup goes at its end.
 */
public final class FolderCloseAnimListener implements Animation.AnimationListener {
    public final FolderEdgeView l;

    public FolderCloseAnimListener(FolderEdgeView folderEdgeView) {
        this.l = folderEdgeView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also frees the popup's layout space. Start and repeat need no action.
        l.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

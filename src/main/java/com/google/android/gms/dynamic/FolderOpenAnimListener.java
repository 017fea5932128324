/*
 * Counterpart of the closing listener: it makes the FolderEdgeView visible as the opening
 * animation starts, so the first frame is already drawn.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.view.animation.Animation;

import com.selsalor.edgescreenreborn.appedge.view.FolderEdgeView;

/**
 * The folder popup's opening animation: the popup shows from its start.
 */
public final class FolderOpenAnimListener implements Animation.AnimationListener {
    public final FolderEdgeView l;

    public FolderOpenAnimListener(FolderEdgeView folderEdgeView) {
        this.l = folderEdgeView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A view that is still GONE would not draw the animation, which is why visibility is set
        // at the start and not at the end.
        l.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

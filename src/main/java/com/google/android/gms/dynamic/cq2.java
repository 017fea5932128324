package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicSettingsFragment;

/**
 * Keeps the seek bars' bubbles in place while the music settings scroll.
 */
public final class cq2 implements ViewTreeObserver.OnScrollChangedListener {
    public final MusicSettingsFragment a;

    public cq2(MusicSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onScrollChanged() {
        a.seekTextSize.correctOffsetWhenContainerOnScrolling();
        a.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

/*
 * Runs on every scroll change of the view tree it is registered with and has the fragment's
 * text-size and edge-radius seek bars correct their bubble offsets; it keeps no state besides the
 * fragment.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicSettingsFragment;

/**
 * Keeps the seek bars' bubbles in place while the music settings scroll.
 */
public final class MusicSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MusicSettingsFragment a;

    public MusicSettingsScrollListener(MusicSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onScrollChanged() {
        // The bars are read from the fragment on each call, so bars set on the fragment later are
        // still the ones corrected.
        a.seekTextSize.correctOffsetWhenContainerOnScrolling();
        a.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

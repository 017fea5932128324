/*
 * Called by the view tree on every scroll change. It tells each of the four seek bars (icon size,
 * columns, text size and edge radius) to correct its bubble offset, and keeps no state of its own.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;

/**
 * The recent edge's settings screen scrolled: the seek bars place their bubbles anew.
 */
public final class RecentSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RecentSettingsActivity l;

    public RecentSettingsScrollListener(RecentSettingsActivity activity) {
        this.l = activity;
    }

    @Override
    public void onScrollChanged() {
        l.seekIconSize.correctOffsetWhenContainerOnScrolling();
        l.seekColNumber.correctOffsetWhenContainerOnScrolling();
        l.seekTextSize.correctOffsetWhenContainerOnScrolling();
        l.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

/*
 * Every scroll change of the tree, not only the last, calls correctOffsetWhenContainerOnScrolling
 * on all four seek bars: icon size, column count, text size and radius.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;

/**
 * The dual apps edge's settings screen scrolled: the seek bars place their bubbles anew.
 */
public final class DualSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DualSettingsActivity l;

    public DualSettingsScrollListener(DualSettingsActivity activity) {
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

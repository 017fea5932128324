/*
 * Holds the settings fragment and, on every scroll event, reads its four seek-bar fields afresh
 * and has each recompute its bubble offset, so all four bars must be assigned before the listener
 * is added to the view tree.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsFragment;

/**
 * The settings page scrolled: the seek bars place their bubbles anew.
 */
public final class ShortcutSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ShortcutSettingsFragment l;

    public ShortcutSettingsScrollListener(ShortcutSettingsFragment shortcutSettingsFragment) {
        this.l = shortcutSettingsFragment;
    }

    @Override
    public void onScrollChanged() {
        l.seekIconSize.correctOffsetWhenContainerOnScrolling();
        l.seekColNumber.correctOffsetWhenContainerOnScrolling();
        l.seekTextSize.correctOffsetWhenContainerOnScrolling();
        l.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

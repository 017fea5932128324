/*
 * On every scroll of the settings page's container, asks the four seek bars to re-place their
 * value bubbles so they stay aligned with the moved bars.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsFragment;

/**
 * The WhatsApp settings page scrolled: the seek bars place their bubbles anew.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WhatsAppSettingsFragment l;

    public ScrollListener(WhatsAppSettingsFragment whatsAppSettingsFragment) {
        this.l = whatsAppSettingsFragment;
    }

    @Override
    public void onScrollChanged() {
        // All four are corrected on each scroll event, whether or not each is on screen.
        l.seekIconSize.correctOffsetWhenContainerOnScrolling();
        l.seekColNumber.correctOffsetWhenContainerOnScrolling();
        l.seekTextSize.correctOffsetWhenContainerOnScrolling();
        l.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

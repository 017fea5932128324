/*
 * Recomputes the text-size and edge-radius seek bars' bubble offsets on every scroll of the
 * observed view tree, so both fields must be set before the listener is registered.
 */
package com.google.android.gms.dynamic;

import android.view.ViewTreeObserver;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordSettingsFragment;

/**
 * Keeps the seek bars' bubbles in place while the recorder settings scroll.
 */
public final class VoiceRecordSettingsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VoiceRecordSettingsFragment a;

    public VoiceRecordSettingsScrollListener(VoiceRecordSettingsFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onScrollChanged() {
        a.seekTextSize.correctOffsetWhenContainerOnScrolling();
        a.seekEdgeRadius.correctOffsetWhenContainerOnScrolling();
    }
}

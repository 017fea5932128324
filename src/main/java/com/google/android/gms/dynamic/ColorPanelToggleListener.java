/*
 * Each click flips the holder's T view between visible and gone, so two clicks restore the first
 * state.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * Shows or hides a row's colour panel.
 */
public final class ColorPanelToggleListener implements View.OnClickListener {
    public final mm2.b a;

    public ColorPanelToggleListener(mm2.b holder) {
        this.a = holder;
    }

    @Override
    public void onClick(View view) {
        a.T.setVisibility(a.T.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

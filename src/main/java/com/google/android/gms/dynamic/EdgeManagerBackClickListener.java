/*
 * Click listener that passes the toolbar's back tap to the activity.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

/**
 * The toolbar's back button.
 */
public final class EdgeManagerBackClickListener implements View.OnClickListener {
    public final EdgeManagerActivity a;

    public EdgeManagerBackClickListener(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        // The same path as the system back key, so any back handling in the activity also runs
        // here.
        a.onBackPressed();
    }
}

/*
 * Hands the work to the activity's dialogBuilder.j(), so that field must be set before run
 * executes.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;

/**
 * Opened with MANAGER_ACTION: shows the add picker.
 */
public final class ShowAddPickerRunnable implements Runnable {
    public final EdgeManagerActivity a;

    public ShowAddPickerRunnable(EdgeManagerActivity activity) {
        this.a = activity;
    }

    @Override
    public void run() {
        a.dialogBuilder.j();
    }
}

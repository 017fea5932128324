/*
 * Set on a dialog shown over an activity, so that cancelling the dialog, by back press or an
 * outside touch, also finishes that activity.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity that hosts a cancelled dialog.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Activity a;

    public DialogCancelListener(Activity activity) {
        this.a = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        a.finish();
    }
}

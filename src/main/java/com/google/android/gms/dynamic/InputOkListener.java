/*
 * Positive-button handler for DialogActivityCustom's text input. c selects the action, and only 1
 * does anything beyond closing the activity.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selsalor.edgescreenreborn.filebrowseredge.view.DialogActivityCustom;

import java.io.File;

/**
 * OK of DialogActivityCustom's text dialog. For dialog 1 (new folder) it creates the typed folder
 * in the folder named by the dialog's content and has the file browser list it again. The
 * activity then closes.
 */
public class InputOkListener implements DialogInterface.OnClickListener {
    public final DialogActivityCustom a;
    public final EditText b;
    public final int c;

    public InputOkListener(DialogActivityCustom activity, EditText input, int id) {
        this.a = activity;
        this.b = input;
        this.c = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null text is treated as empty, and surrounding spaces are dropped.
        String name = b.getText() == null ? "" : b.getText().toString().trim();
        // mkdirs also creates missing parents and returns false if the folder already exists or
        // cannot be made. So a/b makes two nested folders, and an existing name causes no refresh.
        if (c == 1 && !name.isEmpty() && new File(a.dialogContent, name).mkdirs()) {
            // ACTION_UPDATE_LOAD_DIR is passed on only when a folder was actually created.
            rq2.V("ACTION_UPDATE_LOAD_DIR", a);
        }
        // Finishes in every case, including empty names and failed creation.
        a.finish();
    }
}

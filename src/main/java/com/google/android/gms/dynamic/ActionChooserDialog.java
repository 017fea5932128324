/*
 * Shows a single-choice list of actions with the one at the "position_action" argument
 * pre-checked. One tap hands the index to x0 and closes the dialog. The argument must be set
 * before the dialog is created, or requireArguments throws.
 */
package com.google.android.gms.dynamic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tools.reborn.edgescreen.R;

/**
 * Chooser of a gesture's action: the items of R.array.action_value, the one at argument
 * "position_action" checked. The chosen index goes to x0.
 */
public class ActionChooserDialog extends DialogFragment {
    /**
     * Read when an item is tapped, not when the dialog is built. A listener set after creation
     * still gets the choice, and with none set a tap only closes the dialog.
     */
    public DialogInterface.OnClickListener x0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.choose_action)
                .setSingleChoiceItems(R.array.action_value, requireArguments().getInt("position_action"), (dialog, i) -> {
                    if (x0 != null) {
                        x0.onClick(dialog, i);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

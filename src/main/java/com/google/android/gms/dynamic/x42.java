package com.google.android.gms.dynamic;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

// com.jaredrummler.android.colorpicker.ColorPickerDialogListener: x = onColorSelected, t = onDialogDismissed.
public interface x42 extends ColorPickerDialogListener {
    void x(int dialogId, int color);

    void t(int dialogId);

    @Override
    default void onColorSelected(int dialogId, int color) {
        x(dialogId, color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
        t(dialogId);
    }
}

package com.google.android.gms.dynamic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

// com.jaredrummler.android.colorpicker.ColorPickerDialog. The result reaches the activity as a
// ColorPickerDialogListener (ColorPickerDialogListener).
public class w42 extends ColorPickerDialog {
    public static final int[] x0 = MATERIAL_COLORS;

    public void D0(Bundle args) {
        setArguments(args);
    }

    public void Q0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}

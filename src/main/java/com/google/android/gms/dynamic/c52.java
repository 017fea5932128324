/*
 * Exposes four string resource ids of the colour picker library as int constants, readable through
 * c52.
 */
package com.google.android.gms.dynamic;

import com.jaredrummler.android.colorpicker.R;

// com.jaredrummler.android.colorpicker.R.string: the colour picker's own labels.
public final class c52 {
    public static final int cpv_default_title = R.string.cpv_default_title;
    public static final int cpv_presets = R.string.cpv_presets;
    public static final int cpv_custom = R.string.cpv_custom;
    public static final int cpv_select = R.string.cpv_select;
}

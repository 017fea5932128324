/*
 * Passes every checked change to the fragment's own onCheckedChanged, including changes made with
 * setChecked in code, so that handler decides what happens.
 */
package com.google.android.gms.dynamic;

import android.widget.CompoundButton;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsFragment;

/**
 * The quick tools editor's show-labels switch: stores the choice and shows it in the preview.
 */
public final class ToolsLabelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolsSettingsFragment l;

    public ToolsLabelSwitchListener(ToolsSettingsFragment fragment) {
        this.l = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        l.onCheckedChanged(button, checked);
    }
}

/*
 * Callback holding the tools settings activity; when d receives an event, it hides the activity's
 * ad container with GONE.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;

public class qu2 extends o40 {
    public final ToolsSettingsActivity a;

    public qu2(ToolsSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void d(y40 event) {
        this.a.adContainer.setVisibility(View.GONE);
    }
}

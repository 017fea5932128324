/*
 * Ad listener of the link settings screen; when d receives a y40, the activity's ad container is
 * hidden.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;

public class bp2 extends o40 {
    public final LinkSettingsActivity a;

    public bp2(LinkSettingsActivity activity) {
        this.a = activity;
    }

    /**
     * Hides the ad container; GONE also removes the space it took in the layout.
     */
    @Override
    public void d(y40 error) {
        this.a.adContainer.setVisibility(View.GONE);
    }
}

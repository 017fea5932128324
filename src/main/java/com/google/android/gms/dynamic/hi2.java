/*
 * Ad listener of the gesture settings screen with three callbacks. f stores the current time in
 * milliseconds in wl2.a. d hides slot b of the binding when a y40 arrives. a calls wl2.f.f().
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.FrameLayout;

import com.selsalor.edgescreenreborn.edgemain.view.GestureSettingsActivity;

public final class hi2 extends o40 {
    public final GestureSettingsActivity a;

    public hi2(GestureSettingsActivity activity) {
        super();
        this.a = activity;
    }

    @Override
    public void f() {
        wl2.a = System.currentTimeMillis();
    }

    @Override
    public void d(y40 loadAdError) {
        FrameLayout frameLayout = a.getBinding().b;
        // No ad: the slot is hidden, so it leaves no empty space.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        wl2.f.f();
    }
}

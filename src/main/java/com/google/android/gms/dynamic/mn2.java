/*
 * Callbacks tied to an EdgeLightingActivity. f stores the current time in wl2.a, d hides the frame
 * layout c of the activity's binding, and a calls wl2.f.f().
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.FrameLayout;

import com.selsalor.edgescreenreborn.lightingedge.view.EdgeLightingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class mn2 extends o40 {
    public final EdgeLightingActivity a;

    public mn2(EdgeLightingActivity activity) {
        super();
        this.a = activity;
    }

    @Override
    public void f() {
        wl2 manager = wl2.f;
        wl2.a = System.currentTimeMillis();
    }

    @Override
    public void d(y40 loadAdError) {
        FrameLayout frameLayout = a.getBinding().c;
        // Throws with the binding field's name if c is null, before setVisibility is called.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flAdplaceholder");
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        wl2.f.f();
    }
}

/*
 * Listener for CalendarSettingsActivity: f stores the current wall-clock milliseconds in wl2.a, a
 * calls wl2.f.f(), and d sets adContainer to GONE so the slot takes no space.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarSettingsActivity;

/**
 * The calendar settings banner's listener: a failed load hides the slot.
 */
public final class ob2 extends o40 {
    public final CalendarSettingsActivity a;

    public ob2(CalendarSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void f() {
        wl2.a = System.currentTimeMillis();
    }

    @Override
    public void d(y40 loadAdError) {
        a.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        wl2.f.f();
    }
}

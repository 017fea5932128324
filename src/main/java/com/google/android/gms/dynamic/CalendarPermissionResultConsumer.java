/*
 * Acts only when granted is true; a denial changes nothing. The accounts page is refreshed only if
 * its fragment exists, and then rq2.V is called with the action name ACTION_UPDATE_PERMISSION and
 * the activity.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarSettingsActivity;

import io.reactivex.functions.Consumer;

/**
 * The answer to the second calendar permission request: once granted, the calendars page
 * reloads and the calendar panels reload their events.
 */
public final class CalendarPermissionResultConsumer implements Consumer<Boolean> {
    public final CalendarSettingsActivity a;

    public CalendarPermissionResultConsumer(CalendarSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            if (a.accountFragment != null) {
                a.accountFragment.refreshAccounts();
            }
            rq2.V("ACTION_UPDATE_PERMISSION", a);
        }
    }
}

/*
 * Passing this as the error handler consumes the failure, so RxJava does not report it as
 * unhandled; the handler only prints the stack trace.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.calendaredge.view.CalendarSettingsActivity;

import io.reactivex.functions.Consumer;

/**
 * A failed calendar permission request: logged, the screen stays as it is.
 */
public final class CalendarPermissionErrorConsumer implements Consumer<Throwable> {
    public final CalendarSettingsActivity a;

    public CalendarPermissionErrorConsumer(CalendarSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}

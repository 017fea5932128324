/*
 * Rating-dialog callback for NoneActivity: saves the "don't show again" box, tries to open this
 * package's store listing, and finishes the activity whether or not that worked.
 */
package com.google.android.gms.dynamic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.selsalor.edgescreenreborn.edgemain.view.NoneActivity;

/**
 * A high rating: opens the app's store page, then closes.
 */
public final class oh2 implements sd2.b {
    public final NoneActivity l;

    public oh2(NoneActivity activity) {
        this.l = activity;
    }

    @Override
    public void a(boolean dontShowAgain) {
        l.pref.h("NEVER_SHOW_RATTING", dontShowAgain);
        try {
            // The market: scheme needs a store app; without one startActivity throws
            // ActivityNotFoundException, which is only logged, so finish still runs.
            l.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + l.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        l.finish();
    }
}

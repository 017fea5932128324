/*
 * Callback for a native ad loaded on the gesture settings screen. The ad is kept in the activity's
 * disposable field. It is shown in slot b of the binding as a NativeAdView whose only child is a
 * headline TextView carrying nativeAd.d().
 */
package com.google.android.gms.dynamic;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.selsalor.edgescreenreborn.edgemain.view.GestureSettingsActivity;

/**
 * A native ad loaded for the gesture screen: the previous one is released, the new one kept and
 * shown in the ad slot.
 */
public final class gi2 implements i70.c {
    public final GestureSettingsActivity a;

    public gi2(GestureSettingsActivity activity) {
        this.a = activity;
    }

    @Override
    public void a(i70 nativeAd) {
        // null on the first load, when there is no earlier ad to release.
        if (a.disposable != null) {
            a.disposable.a();
        }
        a.disposable = nativeAd;
        NativeAdView adView = new NativeAdView(a, null);
        TextView headline = new TextView(a);
        headline.setText(nativeAd.d());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        FrameLayout slot = a.getBinding().b;
        // The slot is emptied first, so only the newest ad is shown.
        slot.removeAllViews();
        slot.addView(adView);
    }
}

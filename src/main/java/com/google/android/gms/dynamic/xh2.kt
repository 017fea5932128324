/*
 * Takes a newly loaded native ad for BackgroundSettingsActivity, calls a() on the ad it held
 * before, and shows the new one in the activity's adContainer. The ad_unified layout is inflated,
 * its child views are registered on the NativeAdView, and each is filled or hidden from the ad's
 * values.
 */
package com.google.android.gms.dynamic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.tools.reborn.edgescreen.R
import com.selsalor.edgescreenreborn.edgemain.view.BackgroundSettingsActivity

class xh2 (val a: BackgroundSettingsActivity):
        i70.c {
    override fun a(unifiedNativeAd: i70) {
        a.nativeAd?.a()
        a.nativeAd = unifiedNativeAd
        val adView = a.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
        try {
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = unifiedNativeAd.d()
            if (unifiedNativeAd.c() == null) {
                // INVISIBLE keeps the button's space in the layout, whereas a missing icon below
                // uses GONE and frees it.
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = unifiedNativeAd.c()
            }
            // The cast to al0 throws if the ad is another i70 type; being inside the try, the view
            // is still added, only partly filled.
            if ((unifiedNativeAd as al0).c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.c?.b)
                adView.iconView?.visibility = View.VISIBLE
            }
            if (unifiedNativeAd.b() == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = unifiedNativeAd.b()
                adView.advertiserView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(unifiedNativeAd)
        } catch (e: Exception) { e.printStackTrace() }
        // Clearing first leaves only the newest ad view in the container.
        a.getBinding().adContainer.removeAllViews()
        a.getBinding().adContainer.addView(adView)
    }
}

// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Mobile Ads SDK, not served here): a frame that
// holds the asset views of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.i70;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView, callToActionView, iconView, advertiserView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    /**
     * Does nothing here, whereas the SDK's setNativeAd registers the ad with the view for clicks
     * and impressions.
     */
    public void setNativeAd(i70 nativeAd) {
    }
}

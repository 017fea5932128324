// Stand-in for the Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener (i70.c) (not served here). No
// native ad is ever loaded, so nothing implements it but al0.
package com.google.android.gms.dynamic;

public abstract class i70 {
    /** destroy */
    public abstract void a();

    /** advertiser */
    public abstract String b();

    /** call to action */
    public abstract String c();

    /** headline */
    public abstract String d();

    public interface c {
        void a(i70 nativeAd);
    }
}

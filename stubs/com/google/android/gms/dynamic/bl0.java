// Stand-in for the Mobile Ads SDK's wrapper of an OnNativeAdLoadedListener (not served here).
package com.google.android.gms.dynamic;

public class bl0 {
    public bl0(i70.c listener) {
    }
}

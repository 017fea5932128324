// Stand-in for the Mobile Ads SDK's video options parcel (not served here).
package com.google.android.gms.dynamic;

public class uf0 {
    public uf0(f50 videoOptions) {
    }
}

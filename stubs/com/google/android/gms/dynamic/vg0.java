// Stand-in for the Mobile Ads SDK's native ad options parcel (not served here).
package com.google.android.gms.dynamic;

public class vg0 {
    public vg0(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, uf0 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}

// Stand-in for the Mobile Ads SDK's internal NativeAd implementation (not served here); c is its icon image.
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

public abstract class al0 extends i70 {
    public a c;

    public static class a {
        public Drawable b;
    }
}

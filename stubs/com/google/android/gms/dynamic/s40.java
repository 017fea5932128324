// Stand-in for the Mobile Ads SDK's AdSize (not served here); a is the adaptive banner size for a width in dp.
package com.google.android.gms.dynamic;

import android.content.Context;

public class s40 {
    public static s40 a(Context context, int widthDp) {
        return new s40();
    }
}

// Stand-in for the Mobile Ads SDK's AdRequest and its Builder (r40.a) (not served here).
package com.google.android.gms.dynamic;

public class r40 {
    public r40(a builder) {
    }

    public static class a {
    }
}

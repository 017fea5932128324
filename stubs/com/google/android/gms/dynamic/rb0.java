// Stand-in for the Mobile Ads SDK's wrapper of an AdListener (not served here).
package com.google.android.gms.dynamic;

public class rb0 {
    public final o40 a;

    public rb0(o40 listener) {
        a = listener;
    }
}

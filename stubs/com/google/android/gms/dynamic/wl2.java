// Stand-in for the app's ad policy (ad unit ids and ad timing), kept with the ads stand-in: there are no ad
// units, and no rule holds a request back, so requests are made and fail.
package com.google.android.gms.dynamic;

public final class wl2 {
    public static final wl2 f = new wl2();
    /** when an ad was last opened */
    public static long a;

    /** whether ads are held back */
    public boolean a() {
        return false;
    }

    /** banner ad unit */
    public String d() {
        return "";
    }

    /** native ad unit */
    public String e() {
        return "";
    }

    /** after an ad is closed */
    public void f() {
    }
}

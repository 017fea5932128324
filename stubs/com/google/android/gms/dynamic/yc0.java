// Stand-in for the Mobile Ads SDK's client registry (not served here); a.c is the client API.
package com.google.android.gms.dynamic;

public class yc0 {
    public static final yc0 a = new yc0();
    public final wc0 c = new wc0();
}

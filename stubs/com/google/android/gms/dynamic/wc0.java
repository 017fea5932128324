// Stand-in for the Mobile Ads SDK's client API (not served here).
package com.google.android.gms.dynamic;

public class wc0 {
}

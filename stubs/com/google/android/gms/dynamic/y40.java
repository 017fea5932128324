// Stand-in for the Mobile Ads SDK's LoadAdError (not served here).
package com.google.android.gms.dynamic;

public class y40 {
}

// Stand-in for the Mobile Ads SDK's internal AdRequest (not served here).
package com.google.android.gms.dynamic;

public class ve0 {
    public ve0(ue0 builder) {
    }
}

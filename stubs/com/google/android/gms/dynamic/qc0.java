// Stand-in for the Mobile Ads SDK's AdLoader.Builder factory (not served here); d makes the builder (md0).
package com.google.android.gms.dynamic;

import android.content.Context;

public class qc0 {
    public qc0(wc0 clientApi, Context context, String adUnitId, aj0 adapterCreator) {
    }

    public md0 d(Context context, boolean remote) {
        return new md0();
    }
}

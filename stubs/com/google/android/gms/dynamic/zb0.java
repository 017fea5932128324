// Stand-in for the Mobile Ads SDK's request converter (not served here); a(context, request) makes the parcel
// that the loader sends.
package com.google.android.gms.dynamic;

import android.content.Context;

public class zb0 {
    public static final zb0 a = new zb0();

    public Object a(Context context, ve0 request) {
        return request;
    }
}

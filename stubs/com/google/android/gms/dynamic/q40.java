// Stand-in for the Mobile Ads SDK's AdLoader (not served here): a converts a request, b is the context, c loads.
package com.google.android.gms.dynamic;

import android.content.Context;

public class q40 {
    public final zb0 a;
    public final Context b;
    public final gf0 c;

    public q40(Context context, gf0 loader, zb0 converter) {
        a = converter;
        b = context;
        c = loader;
    }
}

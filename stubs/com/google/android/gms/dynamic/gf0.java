// Stand-in for the Mobile Ads SDK's ad loader (not served here). Nothing loads: B(request) reports a failure to
// the AdListener a, if any, on the main thread.
package com.google.android.gms.dynamic;

import android.os.Handler;
import android.os.Looper;

public class gf0 {
    public o40 a;

    public gf0(hf0 loader) {
    }

    public void B(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (a != null) a.d(new y40());
        });
    }
}

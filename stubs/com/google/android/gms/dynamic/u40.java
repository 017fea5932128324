// Stand-in for the Mobile Ads SDK's AdView (not served here). Nothing loads: a(request) reports a failure to
// the listener, posted so that the listener set just after the call receives it, and the caller hides the slot.
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class u40 extends FrameLayout {
    public o40 listener;

    public u40(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(s40 adSize) {
    }

    public void setAdListener(o40 listener) {
        this.listener = listener;
    }

    public void a(r40 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.d(new y40());
        });
    }
}

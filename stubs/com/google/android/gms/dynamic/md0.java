// Stand-in for the Mobile Ads SDK's ad loader builder (not served here). w1 sets the native ad options, r0 the
// loaded-ad listener, y0 the AdListener; b builds the loader (gf0), which reports failure to that AdListener.
package com.google.android.gms.dynamic;

public class md0 {
    public o40 listener;

    public void w1(vg0 options) {
    }

    public void r0(bl0 loadedListener) {
    }

    public void y0(rb0 adListener) {
        listener = adListener.a;
    }

    public gf0 b() {
        gf0 loader = new gf0(new hf0());
        loader.a = listener;
        return loader;
    }
}

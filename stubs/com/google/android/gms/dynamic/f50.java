// Stand-in for the Mobile Ads SDK's VideoOptions and its Builder (f50.a; a = start muted) (not served here).
package com.google.android.gms.dynamic;

public class f50 {
    public f50(a builder) {
    }

    public static class a {
        public boolean a;
    }
}

// Stand-in for the Mobile Ads SDK's AdListener (not served here). Only d (onAdFailedToLoad) is ever called.
package com.google.android.gms.dynamic;

public abstract class o40 {
    public void a() {
    }

    public void d(y40 error) {
    }

    public void f() {
    }
}

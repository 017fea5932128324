// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (not served here).
package com.google.android.gms.dynamic;

public interface z50 {
    void a(y50 status);
}

// Stand-in for the Mobile Ads SDK's InitializationStatus (not served here).
package com.google.android.gms.dynamic;

public interface y50 {
}

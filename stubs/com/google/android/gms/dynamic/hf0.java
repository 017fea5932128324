// Stand-in for the Mobile Ads SDK's empty ad loader (not served here).
package com.google.android.gms.dynamic;

public class hf0 {
}

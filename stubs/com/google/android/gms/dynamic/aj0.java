// Stand-in for the Mobile Ads SDK's mediation adapter creator (not served here).
package com.google.android.gms.dynamic;

public class aj0 {
}

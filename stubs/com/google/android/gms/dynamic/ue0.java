// Stand-in for the Mobile Ads SDK's internal AdRequest builder (not served here); d lists test devices.
package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.List;

public class ue0 {
    public final List<String> d = new ArrayList<>();
}

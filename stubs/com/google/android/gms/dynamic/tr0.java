package com.google.android.gms.dynamic;

// Stand-in for the measurement SDK's activity lifecycle callbacks, as mr0 uses them: l = the SDK,
// whose j is its loaded service.
public class tr0 {
    public a l;

    public static class a {
        public cq0 j;
    }
}

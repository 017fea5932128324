package com.google.android.gms.dynamic;

import android.os.Bundle;

// Stand-in for the measurement SDK's InitializationParams, which mq0 only creates.
public final class lq0 {
    public lq0(long first, long second, boolean flag, String a, String b, String c, Bundle bundle,
            String d) {
    }
}

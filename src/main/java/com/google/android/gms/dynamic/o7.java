package com.google.android.gms.dynamic;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * androidx.core.app.ActivityCompat: d = requestPermissions.
 */
public class o7 extends ActivityCompat {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}

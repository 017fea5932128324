/*
 * Writes messages to Android's log under the fixed tag "FirebaseCrashlytics", with separate
 * methods for debug, error, verbose and warning output; the error and warning methods come in
 * forms with and without a throwable. Each method first asks a(level) whether that level may be
 * logged.
 */
package com.google.android.gms.dynamic;

import android.util.Log;

public class vq1 {
    /**
     * Shared instance; the constructor ignores its argument, so the tag is the same whatever
     * string is passed.
     */
    public static final vq1 a = new vq1("FirebaseCrashlytics");


    public vq1(String str) {
    }

    // Info level and above is always logged; lower levels only when the tag allows it.
    public final boolean a(int i) {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    public void b(String str) {
        // Debug is level 3, below info, so it prints only when Log.isLoggable enables the tag at
        // that level.
        if (a(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public void c(String str) {
        if (a(6)) {
            Log.e("FirebaseCrashlytics", str, null);
        }
    }

    public void d(String str, Throwable th) {
        if (a(6)) {
            Log.e("FirebaseCrashlytics", str, th);
        }
    }

    public void e(String str) {
        if (a(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void f(String str) {
        if (a(5)) {
            Log.w("FirebaseCrashlytics", str, null);
        }
    }

    public void g(String str, Throwable th) {
        if (a(5)) {
            Log.w("FirebaseCrashlytics", str, th);
        }
    }
}

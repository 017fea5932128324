/*
 * Lazily creates one CustomizePreference over the package's preferences file and gives every
 * caller that same instance. Reads return the supplied default when a key is missing. Writes use
 * apply, so they reach memory at once and disk asynchronously. String access goes through the
 * nested a, which wraps the same SharedPreferences.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one SharedPreferences file: e(context) gives the instance; f/b/d read an
 * int, boolean or float, j/h/i write an int, boolean or float; b.a and b.b read and write a string.
 */
public class CustomizePreference {
    public static CustomizePreference c;
    public final SharedPreferences a;
    public final a b;

    public CustomizePreference(Context context) {
        // The package name plus "_preferences" is the file that PreferenceManager's default shared
        // preferences use, so both see the same values.
        this.a = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.b = new a(this.a);
    }

    /**
     * Synchronized, so threads racing on first use still get one instance; it keeps the
     * application context rather than a caller's activity.
     */
    public static synchronized CustomizePreference e(Context context) {
        if (c == null) {
            c = new CustomizePreference(context.getApplicationContext());
        }
        return c;
    }

    public int f(String key, int def) {
        return a.getInt(key, def);
    }

    public boolean b(String key, boolean def) {
        return a.getBoolean(key, def);
    }

    public float d(String key, float def) {
        return a.getFloat(key, def);
    }

    public void h(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    public void j(String key, int value) {
        a.edit().putInt(key, value).apply();
    }

    public void i(String key, float value) {
        a.edit().putFloat(key, value).apply();
    }

    /**
     * The string settings.
     */
    public static class a {
        public final SharedPreferences a;

        public a(SharedPreferences prefs) {
            this.a = prefs;
        }

        public String a(String key, String def) {
            return a.getString(key, def);
        }

        public void b(String key, String value) {
            a.edit().putString(key, value).apply();
        }
    }
}

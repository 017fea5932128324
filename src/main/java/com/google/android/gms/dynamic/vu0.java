/*
 * Returns a content URI made from the phenotype authority followed by the URL-encoded package name
 * "com.google.android.gms.measurement". The URI is built once and then served from a static map.
 * The string argument is not read, so every call returns the URI for that fixed package.
 */
package com.google.android.gms.dynamic;

import android.net.Uri;

import androidx.collection.ArrayMap;

public final class vu0 {
    public static final ArrayMap<String, Uri> a = new ArrayMap<>();

    public static synchronized Uri a(String str) {
        Uri uri;
        // This block uses the same class monitor as the synchronized method, so re-entering it is
        // allowed and calls still run one at a time.
        synchronized (vu0.class) {
            ArrayMap cache = a;
            uri = (Uri) cache.getOrDefault("com.google.android.gms.measurement", null);
            if (uri == null) {
                String encode = Uri.encode("com.google.android.gms.measurement");
                // The StringBuilder capacity is only a starting size; the builder grows if the
                // text is longer.
                StringBuilder sb = new StringBuilder(String.valueOf(encode).length() + 49);
                sb.append("content://com.google.android.gms.phenotype/");
                sb.append(encode);
                uri = Uri.parse(sb.toString());
                // Stored under the fixed key, so later calls return the same Uri object.
                cache.put("com.google.android.gms.measurement", uri);
            }
        }
        return uri;
    }
}

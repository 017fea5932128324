package com.google.android.gms.dynamic;

import com.google.gson.Gson;

// com.google.gson.Gson (final, so held): e = toJson.
public class zz1 {
    public final Gson a = new Gson();

    public String e(Object src) {
        return a.toJson(src);
    }
}

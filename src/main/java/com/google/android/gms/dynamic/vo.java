/*
 * Static helpers that shorten repeated calls: a StringBuilder started by p and finished by l, j or
 * k, Bundles of two ints, IntentFilters of three or four actions, a Display's metrics, and placing
 * a banner in its container.
 */
package com.google.android.gms.dynamic;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;


/**
 * Small helpers: string building, intent filters, bundles, display metrics, the ad slot.
 */
public class vo {
    public static StringBuilder p(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the value and then end and returns the whole text; l(p("id="), "7", ";") gives
     * "id=7;". The builder keeps that text, so reusing it keeps appending.
     */
    public static String l(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String j(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String k(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * With two equal keys only the second value stays, because a Bundle holds one entry per key.
     */
    public static Bundle b(String key1, int value1, String key2, int value2) {
        Bundle bundle = new Bundle();
        bundle.putInt(key1, value1);
        bundle.putInt(key2, value2);
        return bundle;
    }

    public static void s(IntentFilter filter, String action1, String action2, String action3) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
    }

    public static void t(IntentFilter filter, String action1, String action2, String action3, String action4) {
        // Reuses s, so the four actions are added in argument order.
        s(filter, action1, action2, action3);
        filter.addAction(action4);
    }

    public static DisplayMetrics u(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area the app can use, which can leave out system bars, unlike
        // getRealMetrics.
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * Puts the banner into its slot and starts the request for it.
     */
    public static r40.a v(ViewGroup container, u40 adView) {
        // addView throws IllegalStateException when adView already has a parent, so each banner
        // view can be placed only once.
        container.addView(adView);
        return new r40.a();
    }
}

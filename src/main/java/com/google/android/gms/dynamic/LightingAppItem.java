/*
 * Per-app lighting settings. The constructor parses the stored colour string for packageName, and
 * c writes it back in the same order, so the two must change together. a and b read and set the
 * six colours by index.
 */
package com.google.android.gms.dynamic;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One row of the lighting screen: a id, b label, c package ("incoming.call" for a ringing phone),
 * m icon path (empty: n is the icon), e how many of the colours f to k light the edge, l lighting
 * on for it. The colours are stored per package as "e,f,g,h,i,j,k" under EDGE_LIGHTING_COLORS_
 * followed by the package.
 */
public class LightingAppItem {
    public long a;
    public String b;
    public String c;
    public String m;
    public Drawable n;
    /**
     * Defaults when nothing is stored: three colours in use, namely cyan, magenta and yellow.
     */
    public int e = 3;
    public int f = Color.CYAN;
    public int g = Color.MAGENTA;
    public int h = Color.YELLOW;
    public int i = Color.GREEN;
    public int j = Color.BLUE;
    public int k = Color.RED;
    public boolean l;

    public LightingAppItem(CustomizePreference settings, String packageName) {
        c = packageName;
        String saved = settings.b.a("EDGE_LIGHTING_COLORS_" + packageName, null);
        if (saved != null) {
            // Expects seven comma-separated integers. Fewer parts throw
            // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException;
            // neither is caught here. Colours are signed ints, so a saved 2,-65536,... gives e = 2
            // and f = red.
            String[] v = saved.split(",");
            e = Integer.parseInt(v[0]);
            f = Integer.parseInt(v[1]);
            g = Integer.parseInt(v[2]);
            h = Integer.parseInt(v[3]);
            i = Integer.parseInt(v[4]);
            j = Integer.parseInt(v[5]);
            k = Integer.parseInt(v[6]);
        }
    }

    /** The six colours; the first e of them light the edge. */
    public int[] a() {
        // Returns a new array on each call, so writing into it changes nothing here; use b to set
        // a colour.
        return new int[]{f, g, h, i, j, k};
    }

    /** Sets colour number index (0 to 5). */
    public void b(int index, int color) {
        // Any index outside 0 to 4, including negatives or 6, sets k.
        if (index == 0) f = color;
        else if (index == 1) g = color;
        else if (index == 2) h = color;
        else if (index == 3) i = color;
        else if (index == 4) j = color;
        else k = color;
    }

    public void c(CustomizePreference settings) {
        // Writes e before the six colours, matching the constructor's parse order.
        settings.b.b("EDGE_LIGHTING_COLORS_" + c, e + "," + f + "," + g + "," + h + "," + i + "," + j + "," + k);
    }
}

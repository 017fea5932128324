/*
 * Plain mutable holder: e starts as an empty list, a as null, b and c at zero, and the other
 * fields at their defaults.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.List;

public class mp {
    public lp d;
    public final List<lp> e = new ArrayList<>();
    public int[] a = null;
    public int b = 0;
    public int c = 0;
    public int f;
    public int g;
    public int i;
    public int j;
    public int k;
    public boolean h;
}

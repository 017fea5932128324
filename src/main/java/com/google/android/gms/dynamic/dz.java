/*
 * Holds the sixteen lowercase hex digits as a char array.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's Util, whose hex digits (a_4) are private there.
public final class dz {
    public static final char[] a_4 = "0123456789abcdef".toCharArray();
}

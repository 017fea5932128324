package com.google.android.gms.dynamic;

// Stands in for Glide's GifFrame (package-private there), which mp only holds.
public class lp {
}

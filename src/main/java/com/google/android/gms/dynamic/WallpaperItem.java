/*
 * Serializable, so it can travel in a Bundle or an Intent extra; both fields start as null.
 */
package com.google.android.gms.dynamic;

import java.io.Serializable;

/**
 * A wallpaper offered to the background picker: a its name (the saved file's name), b the Uri of
 * its image.
 */
public class WallpaperItem implements Serializable {
    public String a;
    public String b;
}

/*
 * Plain data holder: callers fill the public fields directly, and nothing here checks them.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/**
 * An app in a folder as the folder popup shows it: p the package, q the activity class, r the
 * label, s the icon.
 */
public class FolderAppItem {
    public String p;
    public String q;
    public String r;
    public Drawable s;
}

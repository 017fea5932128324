package com.google.android.gms.dynamic;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * androidx.core.content.res.ResourcesCompat (final): c = getColor.
 */
public final class n8 {
    public static int c(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}

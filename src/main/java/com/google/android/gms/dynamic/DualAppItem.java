/*
 * Plain holder filled by DualAppListLoader and shown by DualAppAdapter; it has no logic, and every
 * field starts null.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app of another user profile (a work profile or the dual apps' clone): c its package, d its
 * label, e its icon with the profile's badge, g the profile.
 */
public class DualAppItem {
    public String c;
    public String d;
    public Drawable e;
    public UserHandle g;
}

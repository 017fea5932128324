package com.google.android.gms.dynamic;

/**
 * Empty final class with no fields or methods.
 */
public final class ms0 {
}

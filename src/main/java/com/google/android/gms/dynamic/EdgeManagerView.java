package com.google.android.gms.dynamic;

/**
 * The edge manager screen, as its presenter would see it.
 */
public interface EdgeManagerView {
}

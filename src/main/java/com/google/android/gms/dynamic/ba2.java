package com.google.android.gms.dynamic;

/**
 * A long press on calculator key pos.
 */
public interface ba2 {
    void c(int pos);
}

package com.google.android.gms.dynamic;

/**
 * A tap on calculator key pos.
 */
public interface aa2 {
    void e(int pos);
}

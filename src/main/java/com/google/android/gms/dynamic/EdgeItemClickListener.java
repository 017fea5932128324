/*
 * Callbacks that an edge item adapter invokes with an item's position.
 */
package com.google.android.gms.dynamic;

/**
 * What an edge panel's item adapter calls on the panel: e a tap on item pos, c a long tap.
 */
public interface EdgeItemClickListener {
    void c(int pos);

    void e(int pos);
}

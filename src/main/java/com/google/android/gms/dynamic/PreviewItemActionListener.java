/*
 * Each method gets only the position, so the implementer must look the item up in its own list.
 */
package com.google.android.gms.dynamic;

/**
 * What an edge editor's preview list calls on its fragment for the item at pos: c rename, l
 * remove, i edit (a folder), p change the icon.
 */
public interface PreviewItemActionListener {
    void c(int pos);

    void l(int pos);

    void i(int pos);

    void p(int pos);
}

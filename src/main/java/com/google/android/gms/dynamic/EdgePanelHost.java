/*
 * A single-method callback interface that an edge panel's host implements.
 */
package com.google.android.gms.dynamic;

/**
 * What an edge panel calls on its host: u() closes the edge panel.
 */
public interface EdgePanelHost {
    void u();
}

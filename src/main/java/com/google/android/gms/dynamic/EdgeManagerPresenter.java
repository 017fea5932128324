package com.google.android.gms.dynamic;

/**
 * The edge manager's presenter; the screen does its own work, so it holds nothing.
 */
public class EdgeManagerPresenter {
}

package com.google.android.gms.dynamic;

/**
 * What a folder popup (FolderEdgeView.callback) may tell its owner; nothing calls it yet.
 */
public interface FolderPopupCallback {
}

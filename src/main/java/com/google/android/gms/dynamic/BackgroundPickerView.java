/*
 * Only declares the calls a presenter makes on its screen; an implementation does the view work.
 */
package com.google.android.gms.dynamic;

/**
 * View of the background picker: w shows a message, s(busy) shows or hides the progress, r shows
 * the image once the presenter has started.
 */
public interface BackgroundPickerView {
    void finish();

    void w(String message);

    void s(boolean busy);

    void r();
}

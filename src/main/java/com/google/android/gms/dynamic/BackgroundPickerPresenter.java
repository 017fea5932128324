/*
 * Only declares the contract; an implementation supplies the image source and the saving of
 * bitmaps and drawables.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Presenter of the background picker (ww2): a() whether the image comes from a Uri (c()), else
 * it is the wallpaper f() of the list e(); b saves a bitmap under a name, d saves a drawable as the
 * local image; start() readies it and asks the view to show the image.
 */
public interface BackgroundPickerPresenter {
    boolean a();

    void b(Bitmap bitmap, String imgName);

    Uri c();

    void d(Drawable drawable);

    ArrayList<WallpaperItem> e();

    /**
     * A boxed Integer rather than an int, so an implementation may return null.
     */
    Integer f();

    void start();
}

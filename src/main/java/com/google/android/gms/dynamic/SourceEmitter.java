/*
 * Converts the wallpaper drawable to a bitmap with rq2.o and takes a mutable copy. Any exception
 * while reading or converting falls back to a BackgroundSource, whose bitmap is returned.
 */
package com.google.android.gms.dynamic;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import java.util.concurrent.Callable;

/**
 * Background type 1: the device's wallpaper, or the default image when it cannot be read.
 */
public final class SourceEmitter implements Callable<Bitmap> {
    public final EdgeScreenService l;

    public SourceEmitter(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public Bitmap call() {
        try {
            // A mutable copy, so that BG_DARKER can darken it in place.
            return rq2.o(WallpaperManager.getInstance(l).getDrawable()).copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            // The fallback runs on the same thread, and its bitmap is returned as it is.
            return new BackgroundSource(l, "", false).call();
        }
    }
}

/*
 * Decodes the image at the path, subsampled while reading when it is much larger than the screen,
 * and draws it onto a new ARGB_8888 bitmap of screen size. The result is always a fresh bitmap of
 * exactly that size.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;
import com.tools.reborn.edgescreen.R;

import java.util.concurrent.Callable;

/**
 * The background image of a path, drawn at the screen size (widthPx x heightPx); the default image
 * when the path is empty or cannot be decoded. Nothing is cached: the file is read on every call,
 * so a reload needs nothing more.
 */
public final class BackgroundSource implements Callable<Bitmap> {
    public final EdgeScreenService l;
    public final String m;

    public BackgroundSource(EdgeScreenService service, String path, boolean reload) {
        this.l = service;
        this.m = path;
    }

    @Override
    public Bitmap call() {
        DisplayMetrics metrics = l.getResources().getDisplayMetrics();
        // A width or height of zero or less in the service falls back to the display's pixel size.
        int width = l.widthPx > 0 ? l.widthPx : metrics.widthPixels;
        int height = l.heightPx > 0 ? l.heightPx : metrics.heightPixels;
        Bitmap decoded = null;
        if (m != null && !m.isEmpty()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass reads only the size. For a file that is not an image, outWidth is
            // negative, so the sample size comes out as 1 and the second decode returns null.
            BitmapFactory.decodeFile(m, options);
            // Large images are read subsampled, no smaller than the screen.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
            // For a 4320x9360 file on a 1080x2340 screen, both ratios are 4 and it is read at a
            // quarter size. At 4000x3000 the height ratio is 1, so it is read at full size.
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeFile(m, options);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (decoded != null) {
            // The destination Rect stretches the image over the whole bitmap without keeping its
            // aspect, and the filter flag smooths the scaling.
            canvas.drawBitmap(decoded, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        } else {
            Drawable drawable = l.getResources().getDrawable(R.drawable.default_background, null);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}

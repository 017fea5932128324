/*
 * Blurs a bitmap with two box passes, rows then columns, giving a box blur over a square of side
 * 2r + 1. The result is kept in n, and this object is posted as a Runnable so that run() sets n on
 * backgroundView. A mutable input is blurred in place; an immutable one is copied first.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import java.util.concurrent.Callable;

/**
 * A screen capture made into the background: box-blurred by blurRadius, darkened when BG_DARKER
 * is on, then shown in the background view (posted to the main thread, since this runs on the io
 * thread).
 */
public final class BitmapProcessSource implements Callable<Bitmap>, Runnable {
    public final EdgeScreenService l;
    public final Bitmap m;
    public Bitmap n;

    public BitmapProcessSource(EdgeScreenService service, Bitmap bitmap) {
        this.l = service;
        this.m = bitmap;
    }

    @Override
    public Bitmap call() {
        Bitmap bitmap = m.isMutable() ? m : m.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        // The first pass treats height lines of width pixels, each line width apart and pixels 1
        // apart, from pixels into rows. The second reads rows back into pixels as width columns of
        // height pixels, each pixel width apart.
        a(pixels, rows, height, width, width, 1, l.blurRadius);
        a(rows, pixels, width, height, 1, width, l.blurRadius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        n = l.darkerBackground ? l.applyColorFilter(bitmap) : bitmap;
        l.backgroundView.post(this);
        return n;
    }

    @Override
    public void run() {
        l.backgroundView.setImageBitmap(n);
    }

    /**
     * One box blur pass: each of the lines (lineStep apart) of len pixels (step apart) gets the
     * mean of the 2r + 1 pixels around each pixel, the edge pixels repeated past the ends.
     */
    public static void a(int[] src, int[] dst, int lines, int len, int lineStep, int step, int r) {
        // Running sums over the window are seeded with pixels -r to r, clamped. Each step drops
        // the pixel at i - r and adds the one at i + r + 1, both clamped to the line. With r = 2,
        // the first window is indices 0, 0, 0, 1, 2; after index 0 is written it drops 0 and adds
        // 3.
        int count = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[base + Math.min(Math.max(k, 0), len - 1) * step];
                // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Integer division truncates, so each channel's mean rounds down.
                dst[base + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
                int out = src[base + Math.max(i - r, 0) * step];
                int in = src[base + Math.min(i + r + 1, len - 1) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}

/*
 * Draws a black anti-aliased bar that is rounded at the bottom and centred at the top of the view.
 * Its width comes from the shorter real side of the display, so it stays the same after a
 * rotation, and its height comes from rq2.n(28).
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * A fake notch: a black rounded tab at the top centre of the screen, a third of its width.
 */
public class NotchView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final int screenWidth;

    public NotchView(Context context, WindowManager windowManager) {
        super(context);
        paint.setColor(Color.BLACK);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // Real metrics include the system bars, so on a 1080x2400 display the shorter side is 1080
        // and the bar is 360 wide.
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = screenWidth / 3f;
        float height = rq2.n(28);
        float radius = height / 2;
        // The bar is centred in the view's own width, so it sits at the screen's centre only when
        // the view spans the full screen width.
        float left = (getWidth() - width) / 2;
        // The top corners are drawn above the view, so only the lower ones show rounded.
        rect.set(left, -radius, left + width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

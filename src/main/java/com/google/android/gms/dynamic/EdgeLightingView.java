/*
 * Draws a rounded rectangle border round the whole view with a sweep gradient that rotates.
 * shouldShow decides whether a package lights the edge and picks the colours. onSizeChanged builds
 * the shader and the inset rectangle, and the animator drives angle, which onDraw uses to turn the
 * shader. The shader exists only after a size change, so nothing is drawn before one.
 */
package com.google.android.gms.dynamic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.Collections;

/**
 * The glowing border the service shows around the screen for a notification or a call. Its
 * window is not touchable. The colours turn around the screen while the animator runs.
 */
public class EdgeLightingView extends View {
    /**
     * Default sweep; its last colour equals its first, so the gradient has no seam.
     */
    public int[] colors = {Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.CYAN};

    public boolean hasAnimation = true;
    public ValueAnimator animator;
    public final Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public final RectF rect = new RectF();
    /**
     * Degrees from 0 to 360, set by the animator.
     */
    public float angle;

    public EdgeLightingView(Context context) {
        super(context);
        glow.setStyle(Paint.Style.STROKE);
        glow.setStrokeWidth(rq2.n(12));
        // The glow is a wide, partly see-through stroke (alpha 110 of 255) drawn under the thin
        // opaque line.
        glow.setAlpha(110);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(rq2.n(4));
        // One full turn every 2000 ms, repeated without end, with a linear interpolator for an
        // even speed; each frame stores the angle and redraws.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * Whether a notification of this package lights the edge: a demo always does; otherwise
     * lighting must be on (ENABLE_EDGE_LIGHTING) and the package chosen on the lighting screen
     * (the set EDGE_LIGHTING_APPS; "incoming.call" stands for a ringing phone). The border
     * takes the colours chosen there for the package.
     */
    public boolean shouldShow(String packageName, boolean demo) {
        CustomizePreference settings = CustomizePreference.e(getContext());
        // && binds tighter than ||, so demo alone is enough; otherwise both the switch and the
        // package set must agree.
        boolean show = demo || settings.b("ENABLE_EDGE_LIGHTING", false)
                && settings.a.getStringSet("EDGE_LIGHTING_APPS", Collections.emptySet()).contains(packageName);
        if (show) {
            LightingAppItem item = new LightingAppItem(settings, packageName);
            // the sweep ends where it starts, so the last colour is the first again
            colors = Arrays.copyOf(item.a(), item.e + 1);
            colors[item.e] = colors[0];
            onSizeChanged(getWidth(), getHeight(), 0, 0); // the shader takes them
        }
        return show;
    }

    public void stopAnimation() {
        animator.cancel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Null positions spread the colours evenly round the centre.
        SweepGradient shader = new SweepGradient(w / 2f, h / 2f, colors, null);
        glow.setShader(shader);
        line.setShader(shader);
        // Inset by half the glow's width so the wider stroke stays inside the view.
        float inset = glow.getStrokeWidth() / 2;
        rect.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (glow.getShader() == null) return;
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        // glow and line hold the same shader object, so this one matrix turns both strokes.
        glow.getShader().setLocalMatrix(matrix);
        float radius = rq2.n(24);
        // The glow is drawn first and the line over it, both with the same radius.
        canvas.drawRoundRect(rect, radius, radius, glow);
        canvas.drawRoundRect(rect, radius, radius, line);
    }
}

/*
 * Clips its drawing to a rounded rectangle spanning its current size, with the corner radius held
 * in field a.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A view clipped to a rounded rectangle whose corner radius is set in dp.
 */
public class RoundedClipView extends View {
    public float a;

    public RoundedClipView(Context context) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read on each outline query, so the rectangle follows the view's latest size and
                // radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), a);
            }
        });
        setClipToOutline(true);
    }

    public void setRadiusDp(int dp) {
        a = rq2.n(dp);
        // Without this call the provider is not asked again and the old radius stays.
        invalidateOutline();
    }
}

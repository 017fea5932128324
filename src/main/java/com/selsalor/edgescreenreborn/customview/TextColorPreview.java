/*
 * Adds a 24 dp oval swatch with a grey outline as the end drawable, first filled with the label's
 * own text colour. Later setTextColor calls recolour only the swatch.
 */
package com.selsalor.edgescreenreborn.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label of a colour setting: a round swatch at its end shows the colour set with setTextColor.
 */
public class TextColorPreview extends AppCompatTextView {
    public final GradientDrawable swatch = new GradientDrawable();

    public TextColorPreview(Context context) {
        this(context, null);
    }

    public TextColorPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        swatch.setShape(GradientDrawable.OVAL);
        // At density 3 the swatch is 72 px wide and its outline 72 / 24 = 3 px; the outline never
        // drops below 1 px.
        swatch.setSize(size, size);
        swatch.setColor(getCurrentTextColor());
        // an outline, so a swatch as light as the screen still shows
        swatch.setStroke(Math.max(1, size / 24), Color.GRAY);
        // The end drawable is relative, so it sits on the right in left-to-right text and on the
        // left in right-to-left text.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, swatch, null);
    }

    /** Shows the colour in the swatch; the label keeps its own colour, so a light one stays readable. */
    @Override
    public void setTextColor(int color) {
        // null while the TextView constructor runs
        if (swatch != null) {
            swatch.setColor(color);
        } else {
            super.setTextColor(color);
        }
    }
}

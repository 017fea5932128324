/*
 * Keeps a GradientDrawable as the background, turns a colour background from XML into its fill,
 * and clips children to its outline. Each corner setter converts dp to px, writes both radii of
 * that corner, then refreshes the shape and the outline. roundSide sets the inner pair of corners.
 */
package com.selsalor.edgescreenreborn.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * ConstraintLayout with rounded corners, each set in dp. The background colour fills the rounded
 * shape, and the children are clipped to it.
 */
public class RoundConstrainView extends ConstraintLayout {
    public final GradientDrawable shape = new GradientDrawable();
    /** x and y radius in px of the top left, top right, bottom right and bottom left corners. */
    public final float[] radii = new float[8];

    public RoundConstrainView(Context context) {
        this(context, null);
    }

    public RoundConstrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour background is kept; any other drawable from XML is dropped.
        if (getBackground() instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) getBackground()).getColor());
        }
        setBackground(shape);
        // The outline comes from the GradientDrawable, so the clip follows the rounded corners.
        setClipToOutline(true);
    }

    public void setTopLeftRadiusDp(int dp) {
        setRadius(0, dp);
    }

    public void setTopRightRadiusDp(int dp) {
        setRadius(1, dp);
    }

    public void setBottomRightRadiusDp(int dp) {
        setRadius(2, dp);
    }

    public void setBottomLeftRadiusDp(int dp) {
        setRadius(3, dp);
    }

    /**
     * Rounds the panel's inner side: at the right edge (WAITING_TYPE 1) the left corners, with the
     * guideline at percent; at the left edge the right corners, with the guideline mirrored.
     */
    public void roundSide(int waitingType, int dp, Guideline guideline, float percent) {
        if (waitingType == 1) {
            setTopLeftRadiusDp(dp);
            setBottomLeftRadiusDp(dp);
            guideline.setGuidelinePercent(percent);
        } else {
            setTopRightRadiusDp(dp);
            setBottomRightRadiusDp(dp);
            // Mirrored: percent 0.3 puts the guideline at 0.7. Corners not named here keep
            // whatever radius they had.
            guideline.setGuidelinePercent(1 - percent);
        }
    }

    private void setRadius(int corner, int dp) {
        float px = dp * getResources().getDisplayMetrics().density;
        // Corner c owns entries 2c and 2c+1; 16 dp at density 2.75 gives 44 px for both.
        radii[corner * 2] = px;
        radii[corner * 2 + 1] = px;
        shape.setCornerRadii(radii);
        invalidateOutline();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the shape instead of replacing the background, so the corners and the clip
        // stay.
        shape.setColor(color);
    }
}

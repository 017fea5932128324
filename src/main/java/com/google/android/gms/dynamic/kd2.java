/*
 * Rating bar listener that raises any rating below one to one. Example: a drag to 0.5 stars is set
 * back to 1.
 */
package com.google.android.gms.dynamic;

import android.widget.RatingBar;

/**
 * Keeps at least one star.
 */
public final class kd2 implements RatingBar.OnRatingBarChangeListener {
    public final RatingBar l;

    public kd2(RatingBar ratingBar) {
        this.l = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 1f) {
            l.setRating(1f);
        }
    }
}

/*
 * Hooks setPressed so every change of press state starts a 100 ms scale animation, to 0.85 when
 * down and back to 1 when up.
 */
package com.selsalor.edgescreenreborn.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView button that shrinks a little while it is pressed.
 */
public class ImageViewClickAnimation extends AppCompatImageView {

    public ImageViewClickAnimation(Context context) {
        super(context);
    }

    public ImageViewClickAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.85f : 1f;
        // animate() retargets the running scale, so a quick release reverses from wherever the
        // shrink had got to; layout bounds don't change.
        animate().scaleX(scale).scaleY(scale).setDuration(100);
    }
}

/*
 * Makes setTextColor(int) also tint the compound drawables; the ColorStateList overload is not
 * overridden and leaves the tint as it is.
 */
package com.selsalor.edgescreenreborn.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * TextView whose compound drawables take the colour set with setTextColor, so the icon follows
 * the label.
 */
public class TextWithDrawable extends AppCompatTextView {

    public TextWithDrawable(Context context) {
        super(context);
    }

    public TextWithDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // One colour serves every state, so pressed or disabled states get no separate icon
        // colour.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color));
    }
}

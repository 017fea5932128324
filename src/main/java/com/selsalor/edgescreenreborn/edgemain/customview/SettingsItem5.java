/*
 * Builds a vertical row by inflating view_settings_item5 into itself and filling the title and
 * value from the itemTitle and itemContent attributes. After that only the value changes, through
 * setItemContent.
 */
package com.selsalor.edgescreenreborn.edgemain.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.reborn.edgescreen.R;

/**
 * Settings row: a title (itemTitle) over the current value (itemContent, then setItemContent).
 */
public class SettingsItem5 extends LinearLayout {
    public final TextView title;
    public final TextView content;

    public SettingsItem5(Context context) {
        this(context, null);
    }

    public SettingsItem5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings_item5, this);
        title = findViewById(R.id.item_title);
        content = findViewById(R.id.item_content);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem5);
        title.setText(a.getString(R.styleable.SettingsItem5_itemTitle));
        // A missing attribute gives null, which shows as empty text.
        content.setText(a.getString(R.styleable.SettingsItem5_itemContent));
        // The TypedArray is recycled once read and must not be used after this.
        a.recycle();
    }

    public void setItemContent(String text) {
        content.setText(text);
    }
}

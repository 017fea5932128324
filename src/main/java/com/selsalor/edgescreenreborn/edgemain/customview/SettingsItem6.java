/*
 * Builds a settings row from view_settings_item6 and fills its title from the itemTitle XML
 * attribute. It paints an oval GradientDrawable as the background of item_color. setColor later
 * changes only that drawable's fill, so the row repaints without any new views.
 */
package com.selsalor.edgescreenreborn.edgemain.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.reborn.edgescreen.R;

/**
 * Settings row for a colour: a title (itemTitle) and a round swatch of the colour (setColor).
 */
public class SettingsItem6 extends LinearLayout {
    public final TextView title;
    public final GradientDrawable swatch = new GradientDrawable();

    public SettingsItem6(Context context) {
        this(context, null);
    }

    public SettingsItem6(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_settings_item6, this);
        title = findViewById(R.id.item_title);
        swatch.setShape(GradientDrawable.OVAL);
        // the outline keeps a white swatch visible on a white row
        swatch.setStroke(Math.round(getResources().getDisplayMetrics().density), Color.GRAY);
        findViewById(R.id.item_color).setBackground(swatch);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem6);
        // Without itemTitle in the XML the attribute reads as null and the title shows empty. The
        // array is recycled right after, so it must not be read later.
        title.setText(a.getString(R.styleable.SettingsItem6_itemTitle));
        a.recycle();
    }

    public void setColor(int color) {
        swatch.setColor(color);
    }
}

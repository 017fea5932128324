package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view vz2 shows a widget in.
 */
public class yz2 extends AppWidgetHostView {
    public yz2(Context context) {
        super(context);
    }
}

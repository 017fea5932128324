/*
 * A plain AppWidgetHostView subclass that adds nothing beyond its type.
 */
package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view EdgeWidgetHost shows a widget in.
 */
public class EdgeWidgetHostView extends AppWidgetHostView {
    public EdgeWidgetHostView(Context context) {
        super(context);
    }
}

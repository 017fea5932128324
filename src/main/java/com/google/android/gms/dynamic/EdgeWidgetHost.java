/*
 * AppWidgetHost subclass that makes every hosted view an EdgeWidgetHostView and builds sized views
 * for saved widgets.
 */
package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * The app's widget host (id 6868686 on the panel and both settings pages): its views are EdgeWidgetHostView.
 */
public class EdgeWidgetHost extends AppWidgetHost {
    public EdgeWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    public AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        // Every view this host creates is an EdgeWidgetHostView, which the cast in a relies on.
        return new EdgeWidgetHostView(context);
    }

    /**
     * The view of a saved widget, full width and f high, tagged with its provider's package.
     */
    public EdgeWidgetHostView a(Context context, jz2 widget) {
        // Null when widget.b names no bound widget; the view is still made but gets no tag.
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widget.b);
        // The view is made with the application context.
        EdgeWidgetHostView view = (EdgeWidgetHostView) createView(context.getApplicationContext(), widget.b, info);
        if (info != null) {
            view.setTag(info.provider.getPackageName());
        }
        // widget.f is the height in pixels, the unit LayoutParams takes.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, widget.f));
        return view;
    }
}

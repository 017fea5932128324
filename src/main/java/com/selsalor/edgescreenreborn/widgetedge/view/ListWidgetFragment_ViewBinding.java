/*
 * Binds the four views of ListWidgetFragment by id from the inflated layout. Each lookup fails at
 * once if the view is missing or has another type. unbind does nothing, so the fields keep their
 * views.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.reborn.edgescreen.R;

public class ListWidgetFragment_ViewBinding implements Unbinder {
  public ListWidgetFragment_ViewBinding(ListWidgetFragment listWidgetFragment, View view) {
    // The quoted field name is used only in the error message when the lookup fails.
    listWidgetFragment.progressLoading = Utils.findRequiredViewAsType(view, R.id.process_bar, "field 'progressLoading'", ProgressBar.class);
    listWidgetFragment.tvLoading = Utils.findRequiredViewAsType(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    listWidgetFragment.mainlayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainlayout'", LinearLayout.class);
    listWidgetFragment.btnAddWidget = Utils.findRequiredViewAsType(view, R.id.floatingActionButton, "field 'btnAddWidget'", FloatingActionButton.class);
  }
  @Override public void unbind() {}
}

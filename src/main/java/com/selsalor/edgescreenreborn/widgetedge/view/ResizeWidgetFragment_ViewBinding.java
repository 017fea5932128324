/*
 * Binds the five views of ResizeWidgetFragment by id from the inflated layout. Each lookup fails
 * at once if the view is missing or has another type, and the message names the field. unbind is
 * empty, so the fields stay set.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.reborn.edgescreen.R;

public class ResizeWidgetFragment_ViewBinding implements Unbinder {
  /**
   * Runs inside ButterKnife.bind in onCreateView, before any bound field is used.
   */
  public ResizeWidgetFragment_ViewBinding(ResizeWidgetFragment resizeWidgetFragment, View view) {
    resizeWidgetFragment.progressLoading = Utils.findRequiredViewAsType(view, R.id.process_bar, "field 'progressLoading'", ProgressBar.class);
    resizeWidgetFragment.tvLoading = Utils.findRequiredViewAsType(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    resizeWidgetFragment.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", TextView.class);
    resizeWidgetFragment.mRecyclerViewSellectedApp = Utils.findRequiredViewAsType(view, R.id.rv_choose_app, "field 'mRecyclerViewSellectedApp'", RecyclerView.class);
    resizeWidgetFragment.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
  }
  @Override public void unbind() {}
}

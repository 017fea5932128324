/*
 * Binds the edit button, rounded container, guideline and main layout of WidgetEdgeView, which
 * passes itself as both target and source view. Each lookup fails at once if the id is missing or
 * the type differs, and unbind clears nothing.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class WidgetEdgeView_ViewBinding implements Unbinder {
  public WidgetEdgeView_ViewBinding(WidgetEdgeView widgetEdgeView, View view) {
    widgetEdgeView.btnEdit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    widgetEdgeView.roundConstrainView = Utils.findRequiredViewAsType(view, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
    widgetEdgeView.guildLine = Utils.findRequiredViewAsType(view, R.id.guideline, "field 'guildLine'", Guideline.class);
    widgetEdgeView.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }
  @Override public void unbind() {}
}

/*
 * Assigns CalculatorEdgeView's ten @BindView fields from its inflated children when
 * ButterKnife.bind(this, this) runs in the constructor. Both the right and the left layout are
 * bound through these same ids, so each of them must define all ten views with the types listed
 * here.
 */
package com.selsalor.edgescreenreborn.calculatoredgeview.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.customview.TextWithDrawable;

public class CalculatorEdgeView_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent or its view has another
   * type, so a broken layout fails as soon as the view is constructed.
   */
  public CalculatorEdgeView_ViewBinding(CalculatorEdgeView target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.displayPrimary = Utils.findRequiredViewAsType(source, R.id.display_primary, "field 'displayPrimary'", TextView.class);
    target.displaySecondary = Utils.findRequiredViewAsType(source, R.id.display_secondary, "field 'displaySecondary'", TextView.class);
    target.btnClearHistory = Utils.findRequiredViewAsType(source, R.id.btn_clear_history, "field 'btnClearHistory'", TextView.class);
    target.btnShowHistory = Utils.findRequiredViewAsType(source, R.id.btn_history_show, "field 'btnShowHistory'", TextWithDrawable.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.roundConstrainView = Utils.findRequiredViewAsType(source, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
    target.guildLine = Utils.findRequiredViewAsType(source, R.id.guildLine, "field 'guildLine'", Guideline.class);
  }

  /**
   * unbind leaves every field set; nothing here clears them.
   */
  @Override public void unbind() {}
}

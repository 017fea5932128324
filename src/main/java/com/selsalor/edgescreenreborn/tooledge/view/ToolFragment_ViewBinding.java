package com.selsalor.edgescreenreborn.tooledge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.ViewFinder;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

/**
 * Fills the fragment's view fields by id from the given source view, casting each to its field
 * type. unbind does nothing, so the fields keep their views afterwards.
 */
public class ToolFragment_ViewBinding implements Unbinder {
  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    target.progressLoading = ViewFinder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.rvAllApp = ViewFinder.findRequiredViewAsType(source, R.id.rv_all_app, "field 'rvAllApp'", RecyclerView.class);
    target.rvSelectedApp = ViewFinder.findRequiredViewAsType(source, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
    target.btnSave = ViewFinder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.edgeView = ViewFinder.findRequiredViewAsType(source, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
  }

  @Override
  public void unbind() {
  }
}

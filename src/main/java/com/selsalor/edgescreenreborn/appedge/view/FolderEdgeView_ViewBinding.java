/*
 * Fills FolderEdgeView's two @BindView fields from its inflated children when
 * ButterKnife.bind(this, this) runs; a missing or mistyped id throws at construction.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;

public class FolderEdgeView_ViewBinding implements Unbinder {
  public FolderEdgeView_ViewBinding(FolderEdgeView target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
  }

  /**
   * unbind does nothing, so both fields keep their views.
   */
  @Override public void unbind() {}
}

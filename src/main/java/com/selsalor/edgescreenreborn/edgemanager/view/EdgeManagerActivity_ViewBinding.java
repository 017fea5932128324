/*
 * ButterKnife.bind uses this class to fill the activity's view fields from the given root view.
 * The constructor looks up each view by id and assigns it straight to the matching field, and
 * unbind has no work to do.
 */
package com.selsalor.edgescreenreborn.edgemanager.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.reborn.edgescreen.R;

public class EdgeManagerActivity_ViewBinding implements Unbinder {

  /**
   * Each lookup throws if the id is absent or the view has a different type, and the message names
   * the quoted field.
   */
  public EdgeManagerActivity_ViewBinding(EdgeManagerActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerViewEdges = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewEdges'", RecyclerView.class);
    target.btnAddNewEdge = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'btnAddNewEdge'", FloatingActionButton.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }
  /**
   * Unbinding leaves the five fields as they are. onDestroy clears mRecyclerViewEdges itself.
   */
  @Override public void unbind() {}
}

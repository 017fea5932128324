/*
 * Fills each @BindView field of FileBrowserEdgeView by finding its id under the given source view
 * and casting it to the field's type. ButterKnife.bind(this, this) in the FileBrowserEdgeView
 * constructor finds this class by its name, and the constructor does all the work, so it runs only
 * after the layout is inflated. Utils.findRequiredViewAsType throws if an id is absent or the view
 * has another type, naming the field in its message.
 */
package com.selsalor.edgescreenreborn.filebrowseredge.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class FileBrowserEdgeView_ViewBinding implements Unbinder {
  public FileBrowserEdgeView_ViewBinding(FileBrowserEdgeView target, View source) {
    // Both layouts that FileBrowserEdgeView can inflate must contain all nine ids, because each
    // lookup here is required.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btnNewFolder = Utils.findRequiredViewAsType(source, R.id.btn_new_folder, "field 'btnNewFolder'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.tvNoFile = Utils.findRequiredViewAsType(source, R.id.tv_no_event, "field 'tvNoFile'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    target.roundConstrainView = Utils.findRequiredViewAsType(source, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
    target.guildLine = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guildLine'", Guideline.class);
    target.browserActionView = Utils.findRequiredViewAsType(source, R.id.browser_action_view, "field 'browserActionView'", BrowserActionViewInfo.class);
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.permissionView, "field 'permissionView'", RequestPermissionView.class);
  }

  @Override
  public void unbind() {
  }
}

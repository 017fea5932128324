/*
 * Fills LinkFragment's six @BindView fields from the fragment's root view.
 * Utils.findRequiredViewAsType looks up each id and checks its type, throwing with the quoted
 * field name when the id is missing or the view is of another type. unbind() is empty, so the
 * fields stay set after it is called.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class LinkFragment_ViewBinding implements Unbinder {
    public LinkFragment_ViewBinding(LinkFragment target, View source) {
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.rvAllApp = Utils.findRequiredViewAsType(source, R.id.rv_all_app, "field 'rvAllApp'", RecyclerView.class);
        target.rvSelectedApp = Utils.findRequiredViewAsType(source, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
        target.btnAddLink = Utils.findRequiredViewAsType(source, R.id.tv_add_link, "field 'btnAddLink'", TextView.class);
        target.edgeView = Utils.findRequiredViewAsType(source, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
    }
    @Override public void unbind() {}
}

/*
 * Fills the fragment's seven view fields from the given layout root, looking each one up by its
 * id.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class AppFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing or the
     * view has another type, and quotes the field name in the message.
     */
    public AppFragment_ViewBinding(AppFragment target, View source) {
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.rvAllApp = Utils.findRequiredViewAsType(source, R.id.rv_all_app, "field 'rvAllApp'", RecyclerView.class);
        target.rvSelectedApp = Utils.findRequiredViewAsType(source, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
        target.btnCreateFolder = Utils.findRequiredViewAsType(source, R.id.tv_create_folder, "field 'btnCreateFolder'", TextView.class);
        target.edgeView = Utils.findRequiredViewAsType(source, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
        target.iconPacks = Utils.findRequiredViewAsType(source, R.id.spIconPack, "field 'iconPacks'", Spinner.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}

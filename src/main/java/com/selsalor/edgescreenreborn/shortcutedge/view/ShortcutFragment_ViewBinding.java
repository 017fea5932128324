/*
 * Fills ShortcutFragment's five @BindView fields from the root view inflated in onCreateView, by
 * id, checking each against its declared type. A missing id or wrong view type throws during
 * onCreateView, before any field is used.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class ShortcutFragment_ViewBinding implements Unbinder {
    public ShortcutFragment_ViewBinding(ShortcutFragment shortcutFragment, View view) {
        shortcutFragment.progressLoading = Utils.findRequiredViewAsType(view, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        shortcutFragment.rvAllApp = Utils.findRequiredViewAsType(view, R.id.rv_all_app, "field 'rvAllApp'", RecyclerView.class);
        shortcutFragment.rvSelectedApp = Utils.findRequiredViewAsType(view, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
        shortcutFragment.btnSave = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        shortcutFragment.edgeView = Utils.findRequiredViewAsType(view, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
    }
    /**
     * unbind() leaves all five fields pointing at their views after the fragment's view is
     * destroyed.
     */
    @Override public void unbind() {}
}
